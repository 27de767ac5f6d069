/*
 * Reads, writes and deletes files under the app's external files directory, which getAppStorageDir
 * resolves and which every other method builds on. Each writer follows the same path: resolve that
 * root (returning quietly when it is null), create the target folder with mkdirs, turn the input
 * into text (Gson, JSONArray or the raw string), overwrite a fixed file name, and report a message
 * and success flag through a callback. Per-layout files go under
 * Tornerex/Campaign/Layout_<layoutID>, shared ones directly under Tornerex, and logs and config under
 * TornerexConfig. Because several methods target the same paths, the last write wins. All folder
 * removal runs through the recursive deleteFolder.
 */
package com.tornerex.player.online.utils.storage

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.tornerex.player.online.data.local.entity.LogEntity
import com.tornerex.player.online.utils.DialogUtils
import com.tornerex.player.online.utils.ext.orNull
import com.tornerex.player.online.utils.widget.toast.ToastCustom
import com.tornerex.player.online.utils.widget.toast.ToastType
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONArray
import org.json.JSONException

/**
 * TornerexStorage is a utility object that provides methods for file and directory handling.
 * It contains methods to create directories, save files (like XML or JSON), read text files, and delete files or folders.
 * This utility works with the app's external files directory.
 */
object TornerexStorage {
    /**
     * Returns the root directory for the app's external storage.
     * This directory is where app-specific files can be stored, and it is dynamically determined.
     *
     * @param context Context used to access app-specific storage directories.
     * @return The File object pointing to the root app storage directory, or null if it is unavailable.
     */
    fun getAppStorageDir(context: Context): File? {
        // Returns null when shared external storage is not mounted, which is why the writers below
        // bail out with ?: return before reaching their callback.
        return context.getExternalFilesDir(null) // App-specific external storage directory
    }


    /**
     * Creates a new directory within the app's external storage, if it doesn't exist.
     * If the directory already exists, no action will be taken.
     *
     * @param context Context used to access the app-specific storage directory.
     * @param folderName The name of the folder to create within the app's storage.
     * @return The File object representing the created or existing folder.
     */
    fun getAppSpecificFolder(context: Context, folderName: String): File {
        // folderName may contain separators; for example "Tornerex/Campaign" yields nested folders,
        // because mkdirs creates every missing parent.
        val storageDir = File(context.getExternalFilesDir(null), folderName)
        if (!storageDir.exists()) {
            // Returns the same File whether or not mkdirs succeeded; its boolean result is not
            // inspected.
            storageDir.mkdirs()
        }
        return storageDir
    }

    /**
     * Saves an XML string to a file in the app's storage under the "Tornerex" folder.
     * The saved file is named "layout.xml".
     *
     * @param context Context used to access app-specific storage.
     * @param xmlContent The content of the XML to save as a string.
     * @param onSaved Callback function invoked after the file is saved, with a message and success status.
     */
    fun saveXmlToLocalStorage(
        context: Context,
        xmlContent: String,
        onSaved: (message: String, isSuccess: Boolean) -> Unit
    ) {
        // If the storage directory is null, the method returns without calling onSaved, so callers
        // waiting on the callback get no answer in that case.
        val storageDir = getAppStorageDir(context) ?: return
        val dataFolder = File(storageDir, "Tornerex/")

        // Ensure the directory exists
        if (!dataFolder.exists()) {
            dataFolder.mkdirs()
        }

        // FileWriter opens in truncate mode, so each call replaces the whole layout.xml.
        // saveTxtToLocalStorage writes into the same Tornerex folder, so a nameFile of layout.xml
        // there targets this same file.
        val xmlFile = File(dataFolder, "layout.xml")
        try {
            FileWriter(xmlFile).use { writer ->
                writer.write(xmlContent)
            }

            onSaved("XML saved successfully", true)
        } catch (e: IOException) {
            // Only IOException is caught here, and the message carries no exception detail, unlike
            // the campaign variants further down.
            onSaved("Failed to save XML", false)
        }
    }

    /**
     * Saves a list of data objects to a JSON file in the app's storage.
     * The file will be saved in the "Tornerex" folder as "mapping.json" or "multipleMapping.json"
     * based on the `isSingleMapping` parameter.
     *
     * @param context Context used to access app-specific storage.
     * @param isSingleMapping Boolean flag to determine if the data is for a single or multiple mappings.
     * @param dataList The list of data objects to save.
     * @param callback Callback function invoked after the file is saved, with a message and success status.
     */
    fun <T> saveListToJsonFile(
        context: Context,
        isSingleMapping: Boolean,
        dataList: List<T>,
        callback: (String, Boolean) -> Unit
    ) {
        try {
            // This return sits inside the try but is a normal exit: a null storage directory still
            // skips the callback entirely.
            val storageDir = getAppStorageDir(context) ?: return
            val dataFolder = File(storageDir, "Tornerex/")

            // Ensure the directory exists
            if (!dataFolder.exists()) {
                dataFolder.mkdirs()
            }

            // For example, isSingleMapping = true writes Tornerex/mapping.json and false writes
            // Tornerex/multipleMapping.json, so both kinds coexist and each call overwrites only its
            // own file.
            val fileName = if (isSingleMapping) "mapping.json" else "multipleMapping.json"
            val jsonFile = File(dataFolder, fileName)

            // Convert the list of data to a JSON string
            val jsonString = Gson().toJson(dataList)

            // Gson serializes the list as a top-level JSON array, so an empty list becomes the two
            // characters []. FileOutputStream truncates the previous contents, and toByteArray
            // encodes the string as UTF-8.
            FileOutputStream(jsonFile).use { fileOutputStream ->
                fileOutputStream.write(jsonString.toByteArray())
            }

            callback("JSON saved successfully", true)
        } catch (e: IOException) {
            e.printStackTrace()
            callback("Failed to save JSON", false)
        }
    }

    /**
     * Saves a list of data objects to a JSON library file for campaigns.
     * The file will be saved in the "Tornerex/Campaign" folder as "campaignLibrary.json".
     *
     * @param context Context used to access app-specific storage.
     * @param dataList The list of data objects to save.
     * @param callback Callback function invoked after the file is saved, with a message and success status.
     */
    fun <T> saveCampaignLibraryJson(
        context: Context,
        dataList: List<T>,
        callback: (String, Boolean) -> Unit
    ) {
        try {
            val storageDir = getAppStorageDir(context) ?: return
            // The leading slash does not leave the storage root: java.io.File joins a child path
            // that starts with a separator onto the parent, giving <root>/Tornerex/Campaign.
            val dataFolder = File(storageDir, "/Tornerex/Campaign/")

            // Ensure the directory exists
            if (!dataFolder.exists()) {
                dataFolder.mkdirs()
            }

            // This is one shared file for all layouts, so unlike the per-layout mapping files,
            // every call replaces the complete campaign library.
            val jsonFile = File(dataFolder, "campaignLibrary.json")

            // Convert the list of data to a JSON string
            val jsonString = Gson().toJson(dataList)

            FileOutputStream(jsonFile).use { it.write(jsonString.toByteArray()) }

            callback("JSON saved successfully", true)
        } catch (e: IOException) {
            e.printStackTrace()
            callback("Failed to save JSON", false)
        }
    }

    /**
     * Save a list of data objects to a JSON file within a specific layout ID folder.
     *
     * @param context The context used to access app-specific storage.
     * @param dataList The list of data to be saved in the file.
     * @param callback A callback to return a message and success status.
     * @param nameFile The name of the file to save the data (default is "mapping.json").
     * @param layoutID The layout ID used to determine the folder location.
     */
    fun <T> saveListToMappingJsonFile(
        context: Context,
        dataList: List<T>,
        callback: (String, Boolean) -> Unit,
        layoutID: String,
        nameFile: String = "mapping.json"
    ) {
        try {
            val storageDir = getAppStorageDir(context) ?: return
            // For example, layoutID "42" resolves to <root>/Tornerex/Campaign/Layout_42, with the ID
            // inserted into the folder name as given.
            val dataFolder = File(storageDir, "/Tornerex/Campaign/Layout_$layoutID")

            // Ensure the directory exists
            if (!dataFolder.exists()) {
                dataFolder.mkdirs()
            }

            // Create the file in the directory with the given name
            val jsonFile = File(dataFolder, nameFile)

            // Convert the list of data to a JSON string
            val jsonString = Gson().toJson(dataList)

            // Write the JSON string to the file
            FileOutputStream(jsonFile).use { fileOutputStream ->
                // nameFile defaults to mapping.json; passing different nameFile values lets several
                // JSON documents sit side by side in one layout folder.
                fileOutputStream.write(jsonString.toByteArray())
            }

            // Return success callback
            callback("JSON saved successfully", true)
        } catch (e: IOException) {
            // The failure message appends e.message, which reads "null" when the exception has no
            // message, because Kotlin string templates render a null as that text.
            e.printStackTrace()
            // Return failure callback with error message
            callback("Failed to save JSON : ${e.message}", false)
        }
    }

    /**
     * Save an XML string to a file within a specific campaign layout folder.
     *
     * @param context The context used to access app-specific storage.
     * @param xmlContent The content of the XML to be saved.
     * @param onSaved A callback to return a message and success status.
     * @param layoutID The layout ID used to determine the folder location.
     */
    fun saveXmlCampaignToLocalStorage(
        context: Context,
        xmlContent: String,
        layoutID: String,
        onSaved: (message: String, isSuccess: Boolean) -> Unit
    ) {
        val storageDir = getAppStorageDir(context) ?: return
        // Shares the Layout_<layoutID> folder with saveListToMappingJsonFile and
        // saveDataSetToLocalStorage, so one layout's XML, mapping and data set end up together.
        val dataFolder = File(storageDir, "/Tornerex/Campaign/Layout_$layoutID")

        // Ensure the directory exists
        if (!dataFolder.exists()) {
            dataFolder.mkdirs()
        }

        // Create the layout.xml file
        val xmlFile = File(dataFolder, "layout.xml")

        // Path building and directory creation happen before the try, so only the open, write and
        // close steps fall under the IOException handler.
        try {
            FileWriter(xmlFile).use { it.write(xmlContent) }

            // Return success callback
            onSaved("XML saved successfully", true)
        } catch (e: IOException) {
            // Return failure callback with error message
            onSaved("Failed to save XML : ${e.message}", false)
        }
    }

    /**
     * Removes the whole TornerexConfig tree, including the Logs folder written by
     * saveListToTextFileWithoutArray. The boolean from deleteFolder is discarded and nothing is
     * reported to the caller.
     */
    fun deleteFolderTornerexConfig(context: Context){
        val storageDir = getAppStorageDir(context)
        storageDir?.let {
            val folder = File(it, "TornerexConfig/")
            deleteFolder(folder)
        }
    }
    /**
     * Delete the "Tornerex" folder in the app's external storage.
     *
     * @param context The context used to access app-specific storage.
     * @param onDelete A callback to return the success status of the folder deletion operation.
     */
    fun deleteFolderTornerex(context: Context,onDelete : (isSuccess : Boolean) -> Unit) {
        // Returns without calling onDelete when the storage directory is unavailable.
        val storageDir = getAppStorageDir(context) ?: return
        val folderToDelete = File(storageDir, "Tornerex/")
        // Deletes everything under Tornerex, including every Campaign/Layout_<id> folder and
        // campaignLibrary.json, not only the top-level files.
        val isFolderDeleted = deleteFolder(folderToDelete)
        if (isFolderDeleted) {
            // On success ToastCustom is called before onDelete; in the failure branch onDelete
            // runs first.
            ToastCustom.showCustomToast(context,ToastType.TOAST_SUCCESS_DEFAULT.string,"Folder deleted successfully")
            onDelete(true)
        } else {
            onDelete(false)
            ToastCustom.showCustomToast(context,ToastType.TOAST_ERROR_DEFAULT.string,"Failed to delete folder")
        }
    }

    fun deleteFolderTornerexUSB(context: Context,onDelete : (isSuccess : Boolean) -> Unit) {
        val storageDir = getAppStorageDir(context) ?: return
        // Same flow as deleteFolderTornerex but for the TornerexUSB folder. A folder that never
        // existed counts as deleted and reaches the success branch, because deleteFolder returns
        // true for a missing path.
        val folderToDelete = File(storageDir, "TornerexUSB")
        val isFolderDeleted = deleteFolder(folderToDelete)
        if (isFolderDeleted) {
            ToastCustom.showCustomToast(context,ToastType.TOAST_SUCCESS_DEFAULT.string,"Folder deleted successfully")
            onDelete(true)
        } else {
            onDelete(false)
            ToastCustom.showCustomToast(context,ToastType.TOAST_ERROR_DEFAULT.string,"Failed to delete folder")
        }
    }


    /**
     * Recursively deletes a folder and all its contents.
     *
     * @param folder The folder to delete.
     * @return True if the folder and its contents were successfully deleted, false otherwise.
     */
    fun deleteFolder(folder: File): Boolean {
        // A missing path counts as success, so deleting twice, or deleting something never
        // created, returns true.
        if (!folder.exists()) return true

        if (folder.isDirectory) {
            // list() returns null on an I/O error or an unreadable directory. The ?. call then
            // skips the loop and falls through to delete(), which returns false for a directory
            // that still has contents.
            val children = folder.list()
            children?.forEach { child ->
                val childFile = File(folder, child)
                // Recursion is depth-first because File.delete removes only empty directories. For
                // example, Tornerex/Campaign/Layout_1/layout.xml goes first, then Layout_1, then
                // Campaign, then Tornerex.
                if (!deleteFolder(childFile)) {
                    Log.e("DeleteFolder", "Failed to delete: $childFile")
                    // Stops at the first failure, leaving earlier siblings already removed and
                    // later ones untouched, so a false result can mean a partially emptied tree.
                    return false // If any file in the directory couldn't be deleted, return false
                }
            }
        }

        // Try to delete the empty folder itself
        return try {
            // delete() reports most failures by returning false rather than throwing; the catch
            // covers thrown exceptions such as SecurityException.
            val deleted = folder.delete()
            deleted
        } catch (e: Exception) {
            Log.e("DeleteFolder", "Failed to delete folder: ${folder.absolutePath}", e)
            false
        }
    }

    /**
     * Deletes a specific file from a folder in the app's external storage.
     *
     * @param context The context used to access app-specific storage.
     * @param folderName The name of the folder containing the file.
     * @param fileName The name of the file to delete.
     * @param onDelete A callback to return the success status of the file deletion operation.
     */
    fun deleteSpecificFile(context: Context, folderName: String, fileName: String,onDelete : (isSuccess : Boolean) -> Unit) {
        val storageDir = getAppStorageDir(context) ?: return
        // folderName is relative to the storage root; for example, folderName "Tornerex" with
        // fileName "Rss.json" targets <root>/Tornerex/Rss.json.
        val folder = File(storageDir, folderName)
        val fileToDelete = File(folder, fileName)
        if (fileToDelete.exists()) {
            // delete() on a non-empty directory returns false, so this removes only files or empty
            // folders; trees need deleteFolder.
            onDelete(fileToDelete.delete())
        }else{
            // A file that is already absent is reported as success.
            onDelete(true)
        }
    }

    /**
     * Deletes a file.
     *
     * @param file The file to delete.
     * @return True if the file was successfully deleted, false otherwise.
     */
    fun deleteFile(file: File): Boolean {
        if (file.exists()){
            // Not recursive: a directory with contents makes this return false, and a missing file
            // returns true.
            return file.delete()
        }
        return true
    }

    fun <T> saveListToTextFileWithoutArray(
        context: Context,
        dataList: List<T>,
        callback: (String, Boolean) -> Unit
    ) {
        try {
            val storageDir = getAppStorageDir(context) ?: return
            val dataFolder = File(storageDir, "TornerexConfig/Logs")
            // Ensure the directory exists
            if (!dataFolder.exists()) {
                dataFolder.mkdirs()
            }

            // The name has one-second resolution (day-month-year, then hour-minute-second) in the
            // device's default time zone. Two exports within the same second share a name, and
            // FileWriter overwrites the earlier one.
            val nameFile = "Logs_"+  SimpleDateFormat("dd-MM-yyyy_HHmmss").format(Date()) +".txt"
            val textFile = File(dataFolder,nameFile)
            val gson = Gson()
            val logBuilder = StringBuilder()
            // use closes the writer even when serialization throws, and the file is closed before
            // logContent is built or the callback runs.
            FileWriter(textFile).use { writer ->
                dataList.reversed().forEach { item ->
                    val jsonString = gson.toJson(item)
                    // Each item is round-tripped through JSON into LogEntity, so items of any type
                    // work as long as their JSON fields match LogEntity's time and status. The
                    // file receives each item's own JSON, one object per line, in reverse order of
                    // dataList.
                    val log = gson.fromJson(jsonString, LogEntity::class.java)
                    // The viewer text is a compact "time = status" line per entry, in the same
                    // reversed order as the file, while the file keeps the full JSON.
                    logBuilder.append(log.time+" = "+log.status)
                    logBuilder.appendLine()
                    writer.write(jsonString)
                    writer.write("\n") // new line after each log entry
                }
            }
            val logContent = logBuilder.toString()
            // The callback fires only after the file has been fully written and closed, and before
            // the viewer is shown.
            callback("Logs saved successfully", true)
            Log.d("CheckTExtViewer", "saveListToTextFileWithoutArray: ${textFile.name}")
            // The viewer is given the collected "time = status" text, not the contents read back
            // from the file.
            DialogUtils.showTextViewer(context,logContent.orNull(""))
        } catch (e: IOException) {
            e.printStackTrace()
            // Only IOException reaches this branch.
            callback("Failed to save logs", false)
        }
    }



    /**
     * Writes <root>/Tornerex/Campaign/Layout_<layoutID>/<nameFile> exactly as
     * saveListToMappingJsonFile does, so the two methods overwrite each other's file for the same
     * layoutID and nameFile.
     */
    fun <T> saveListToMappingJsonFileWithoutMedia(
        context: Context,
        dataList: List<T>,
        callback: (String, Boolean) -> Unit,
        layoutID: String,
        nameFile: String = "mapping.json"
    ) {
        try {
            val storageDir = getAppStorageDir(context) ?: return
            val dataFolder = File(storageDir, "/Tornerex/Campaign/Layout_$layoutID")

            // Ensure the directory exists
            if (!dataFolder.exists()) {
                dataFolder.mkdirs()
            }

            // Create the file in the directory with the given name
            val jsonFile = File(dataFolder, nameFile)

            // Convert the list of data to a JSON string
            val jsonString = Gson().toJson(dataList)

            // Write the JSON string to the file
            FileOutputStream(jsonFile).use { it.write(jsonString.toByteArray()) }

            // Return success callback
            callback("JSON saved successfully", true)
        } catch (e: IOException) {
            e.printStackTrace()
            // Return failure callback with error message
            callback("Failed to save JSON : ${e.message}", false)
        }
    }

    /**
     * Writes the same Layout_<layoutID>/layout.xml as saveXmlCampaignToLocalStorage, so whichever
     * runs last determines the file contents.
     */
    fun saveXmlCampaignToLocalStorageWithoutMedia(
        context: Context,
        xmlContent: String,
        layoutID: String,
        onSaved: (message: String, isSuccess: Boolean) -> Unit
    ) {
        val storageDir = getAppStorageDir(context) ?: return
        val dataFolder = File(storageDir, "/Tornerex/Campaign/Layout_$layoutID")

        // Ensure the directory exists
        if (!dataFolder.exists()) {
            dataFolder.mkdirs()
        }

        // Create the layout.xml file
        val xmlFile = File(dataFolder, "layout.xml")

        try {
            FileWriter(xmlFile).use { it.write(xmlContent) }

            // Return success callback
            onSaved("XML saved successfully", true)
        } catch (e: IOException) {
            // Return failure callback with error message
            onSaved("Failed to save XML : ${e.message}", false)
        }
    }

    fun saveDataSetToLocalStorage(
        context: Context,
        data: String,
        layoutID: String? = null,
        onSaved: (message: String, isSuccess: Boolean) -> Unit
    ) {
        val storageDir = getAppStorageDir(context) ?: return
        // A null layoutID writes to <root>/Tornerex/dataSet.json; a non-null one, for example "7",
        // writes to <root>/Tornerex/Campaign/Layout_7/dataSet.json.
        val dataFolder = File(storageDir, if (layoutID != null) "/Tornerex/Campaign/Layout_$layoutID" else "Tornerex/")

        // Ensure the directory exists
        if (!dataFolder.exists()) {
            dataFolder.mkdirs()
        }

        val jsonFile = File(dataFolder, "dataSet.json")

        try {
            // Parse the input string to ensure it is valid JSON
            val jsonArray = JSONArray(data)

            // The JSONArray is built before FileWriter opens, so input that is not JSON array text
            // fails before dataSet.json is created or truncated.
            FileWriter(jsonFile).use { writer ->
                // The stored text is re-serialized from the parsed array rather than copied from the
                // caller's string, with each nesting level indented by four spaces, so ["a",{"b":1}]
                // is written across several lines.
                writer.write(jsonArray.toString(4)) // Beautifies JSON with indentation
            }

            // Return success callback
            onSaved("DataSet saved successfully", true)
        } catch (e: IOException) {
            // Return failure callback with error message
            onSaved("Failed to save DataSet: ${e.message}", false)
        } catch (e: JSONException) {
            // Return failure callback with error message
            onSaved("Failed to save DataSet: ${e.message}", false)
        }
    }

    /**
     * Returns the file's text, the literal "File not found!" when the path does not exist, or
     * whatever was read before an exception; callers cannot tell these cases apart from the return
     * type.
     */
    fun readTextFileFromStorage(filePath: String): String {
        val stringBuilder = StringBuilder()

        try {
            val file = File(filePath)
            if (file.exists()) {
                BufferedReader(FileReader(file)).use { reader ->
                    var line: String? = reader.readLine()
                    while (line != null) {
                        // readLine strips \n, \r and \r\n terminators, and a newline is appended after
                        // every line. CRLF files therefore come back with \n, and the result always
                        // ends in a newline unless the file is empty.
                        stringBuilder.append(line).append("\n")
                        line = reader.readLine()
                    }
                }
            } else {
                stringBuilder.append("File not found!")
            }
        } catch (e: Exception) {
            // Any exception, including a read failure partway through, is only printed, and the
            // partially built text is still returned.
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }

    /**
     * Saves a text string to a file in the app's storage under the "Tornerex" folder.
     *
     * @param context Context used to access app-specific storage.
     * @param nameFile The name of the file to save.
     * @param xmlContent The content to save as a string.
     * @param onSaved Callback function invoked after the file is saved, with a message and success status.
     */
    fun saveTxtToLocalStorage(
        context: Context,
        nameFile:String,
        xmlContent: String,
        onSaved: (message: String, isSuccess: Boolean) -> Unit
    ) {
        val storageDir = getAppStorageDir(context) ?: return
        val dataFolder = File(storageDir, "Tornerex/")

        // Ensure the directory exists
        if (!dataFolder.exists()) {
            dataFolder.mkdirs()
        }

        // nameFile is joined onto Tornerex as given. It may name a subfolder only if that subfolder
        // already exists, because only Tornerex itself is created above; otherwise FileWriter throws
        // and onSaved reports failure.
        val xmlFile = File(dataFolder, nameFile)
        try {
            FileWriter(xmlFile).use { it.write(xmlContent) }

            // The messages say XML for any content this method writes.
            onSaved("XML saved successfully", true)
        } catch (e: IOException) {
            onSaved("Failed to save XML", false)
        }
    }
    fun saveJsonDirectly(
        context: Context,
        data: String,
        onSaved: (String, Boolean) -> Unit,
        nameFile: String = "data.json",
        pathDirectory: String
    ) {
        val storageDir = getAppStorageDir(context) ?: return
        // pathDirectory is relative to the storage root; for example, "TornerexConfig" with the
        // default nameFile gives <root>/TornerexConfig/data.json.
        val folderTornerexConfig = File(storageDir, pathDirectory)

        // Ensure the directory exists
        if (!folderTornerexConfig.exists()) {
            // Unlike the other writers, a failed mkdirs is reported through onSaved and stops the
            // write.
            val created = folderTornerexConfig.mkdirs()
            if (!created) {
                onSaved("Failed to create directory", false)
                return
            }
        }

        val jsonFile = File(folderTornerexConfig, nameFile)

        try {
            // data is written as given, with no JSON parsing or Gson step, so its format is the
            // caller's responsibility; use closes the writer even if write throws.
            FileWriter(jsonFile).use { writer ->
                writer.write(data)
            }
            // The success message includes the file's absolute path.
            onSaved("JSON saved successfully at ${jsonFile.absolutePath}", true)
        } catch (e: IOException) {
            e.printStackTrace()
            onSaved("Failed to save JSON: ${e.message}", false)
        }
    }

    fun saveFileRssJson(
        context: Context,
        data: Any,
        callback: (String, Boolean) -> Unit,
        layoutID: String,
        nameFile: String = "Rss.json",
        isDefaultLayout: Boolean = false
    ) {
        try {
            val storageDir = getAppStorageDir(context) ?: return
            // isDefaultLayout = true writes to <root>/Tornerex/<nameFile> and ignores layoutID; false
            // writes to <root>/Tornerex/Campaign/Layout_<layoutID>/<nameFile>.
            val dataFolder =
                File(storageDir, if (isDefaultLayout) "Tornerex/" else "/Tornerex/Campaign/Layout_$layoutID")

            // Ensure the directory exists
            if (!dataFolder.exists()) {
                dataFolder.mkdirs()
            }

            // Create the file in the directory with the given name
            val jsonFile = File(dataFolder, nameFile)

            // Convert the data to a JSON string
            val jsonString = Gson().toJson(data)

            // Write the JSON string to the file
            FileOutputStream(jsonFile).use { fileOutputStream ->
                // data is typed Any, so Gson serializes whatever runtime object is passed (an object,
                // a list or a string) by its actual class.
                fileOutputStream.write(jsonString.toByteArray())
            }

            // Return success callback
            callback("RSS JSON saved successfully", true)
        } catch (e: IOException) {
            e.printStackTrace()
            // Return failure callback with error message
            callback("Failed to save Rss JSON : ${e.message}", false)
        }
    }
}
