/*
 * Writes layouts, mappings, datasets, RSS data and logs as files under the app-specific external
 * files directory, and deletes them again. Most save methods follow one pattern: pick a target
 * folder, create it if missing, serialize the data with Gson or write the string as-is, then
 * report a message and a success flag through a callback. The target folder is either a shared
 * root folder or a per-layout subfolder of Campaign named from the layout ID. I/O failures are
 * caught and turned into a false callback rather than thrown, except JSON parsing in the dataset
 * writer. The deletion methods share the recursive deleteFolder helper, and the two folder wipers
 * also show a toast.
 */
package com.tornerex.player.online.utils

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.tornerex.player.online.data.local.entity.LogEntity
import com.tornerex.player.online.utils.ext.orNull
import com.tornerex.player.online.utils.widget.toast.ToastCustom
import com.tornerex.player.online.utils.widget.toast.ToastType
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONArray
import org.json.JSONException

object StorageUtils {

    /**
     * Always targets layout.xml in the root folder, and FileWriter truncates an existing file, so
     * the previous layout is replaced rather than appended to.
     */
    fun saveXmlToLocalStorage(context: Context, xmlContent: String, onSaved: (String, Boolean) -> Unit) {
        val directory = File(context.getExternalFilesDir(null), "Tornerex/")

        if (!directory.exists()) {
            // mkdirs also creates missing parents; its result is ignored, so a folder that cannot
            // be created shows up later as an IOException from the writer.
            directory.mkdirs()
        }

        val file = File(directory, "layout.xml")

        try {
            FileWriter(file).use { it.write(xmlContent) }

            onSaved("XML saved successfully", true)

        } catch (e: IOException) {

            // Only IOException is caught here, and the exception detail is not included in the
            // message, unlike the campaign variants, which append e.message.
            onSaved("Failed to save XML", false)
        }
    }


    /**
     * isMapping chooses between two file names in the same root folder, so single and multiple
     * mappings are stored side by side; dataList can hold any type Gson can serialize, and an
     * empty list writes [].
     */
    fun <T> saveListToJsonFile(
        context: Context,
        isMapping: Boolean,
        dataList: List<T>,
        callback: (String, Boolean) -> Unit
    ) {
        try {
            // Define the directory where the JSON file will be saved
            val directory = File(context.getExternalFilesDir(null), "Tornerex/")

            // Create the directory if it doesn't exist
            if (!directory.exists()) {
                directory.mkdirs()
            }

            // Define the JSON file path
            val nameFile = if (isMapping) "mapping.json" else "multipleMapping.json"
            val file = File(directory, nameFile)

            // Convert the list to a JSON string using Gson
            val gson = Gson()
            val jsonString = gson.toJson(dataList)

            // Write the JSON string to the file
            // Kotlin's toByteArray encodes as UTF-8 by default, so the file is UTF-8 whatever the
            // device default charset is.
            FileOutputStream(file).use { it.write(jsonString.toByteArray()) }

            // Notify success
            callback("JSON saved successfully", true)

        } catch (e: IOException) {
            e.printStackTrace()
            callback("Failed to save JSON", false)
        }
    }
    /**
     * Same Gson-to-file flow as saveListToJsonFile, but fixed to campaignLibrary.json inside the
     * Campaign folder, which is also the parent of every per-layout folder.
     */
    fun <T> saveCampaignLibraryJson(
        context: Context,
        dataList: List<T>,
        callback: (String, Boolean) -> Unit
    ) {
        try {
            // The leading slash does not escape the parent: File(parent, child) joins the two, so
            // this still resolves inside the external files directory.
            val directory = File(context.getExternalFilesDir(null), "/Tornerex/Campaign/")
            if (!directory.exists()) directory.mkdirs()
            val file = File(directory, "campaignLibrary.json")
            val gson = Gson()
            val jsonString = gson.toJson(dataList)
            FileOutputStream(file).use { it.write(jsonString.toByteArray()) }
            callback("JSON saved successfully", true)
        } catch (e: IOException) {
            e.printStackTrace()
            callback("Failed to save JSON", false)
        }
    }

    /**
     * Writes a per-layout JSON list; calls with the same layoutID and nameFile overwrite each
     * other, while different nameFile values sit side by side in one layout folder.
     */
    fun <T> saveListToMappingJsonFile(
        context: Context,
        dataList: List<T>,
        callback: (String, Boolean) -> Unit,
        layoutID : String,
        nameFile: String = "mapping.json"
    ) {
        try {
            // For layoutID "12" this resolves to Campaign/Layout_12 under the root folder.
            val directory = File(context.getExternalFilesDir(null), "/Tornerex/Campaign/Layout_$layoutID")
            if (!directory.exists()) directory.mkdirs()
            val file = File(directory, nameFile)
            val gson = Gson()
            val jsonString = gson.toJson(dataList)
            FileOutputStream(file).use { it.write(jsonString.toByteArray()) }
            callback("JSON saved successfully", true)
        } catch (e: IOException) {
            e.printStackTrace()
            callback("Failed to save JSON : ${e.message}", false)
        }
    }

    /**
     * Per-layout counterpart of saveXmlToLocalStorage; it writes into the same Layout_ folder as
     * saveListToMappingJsonFile, so a layout's XML and mapping end up together.
     */
    fun saveXmlCampaignToLocalStorage(
        context: Context,
        xmlContent: String,
        layoutID : String,
        onSaved: (String, Boolean) -> Unit
    ) {
        val directory = File(context.getExternalFilesDir(null), "/Tornerex/Campaign/Layout_${layoutID}")
        if (!directory.exists()) directory.mkdirs()
        val file = File(directory, "layout.xml")

        try {
            FileWriter(file).use { it.write(xmlContent) }

            onSaved("XML saved successfully", true)

        } catch (e: IOException) {
            onSaved("Failed to save XML : ${e.message}", false)
        }
    }

    /**
     * Does nothing when getExternalFilesDir returns null, as it can when external storage is
     * unavailable; the result of deleteFolder is discarded.
     */
    fun deleteFolderTornerexConfig(context: Context) {
        val externalDir = context.getExternalFilesDir(null)
        if (externalDir != null) {
            deleteFolder(File(externalDir, "TornerexConfig/"))
        }
    }

    /**
     * Wipes the whole root folder, including every Campaign layout folder the save methods create.
     */
    fun deleteFolderTornerex(context: Context, onDelete: (Boolean) -> Unit) {
        val externalDir = context.getExternalFilesDir(null)
        val folderToDelete = File(externalDir, "Tornerex/")

        val deleted = deleteFolder(folderToDelete)

        // A folder that never existed also counts as deleted, because deleteFolder returns true
        // when the path is absent.
        if (deleted) {
            // Folder deleted successfully
            ToastCustom.showCustomToast(
                context, ToastType.TOAST_SUCCESS_DEFAULT.string,
                "Folder deleted successfully"
            )
            onDelete(true)
        } else {
            // On failure the callback runs before the toast, the reverse of the order in the
            // success branch.
            onDelete(false)
            ToastCustom.showCustomToast(
                context, ToastType.TOAST_ERROR_DEFAULT.string,
                "Failed to delete folder"
            )
        }
    }

    /**
     * Deletes depth-first: children go before the folder itself, because File.delete cannot remove
     * a non-empty directory. It returns true for a missing path, so repeated calls give the same
     * result.
     */
    fun deleteFolder(folder: File): Boolean {
        if (!folder.exists()) return true

        if (folder.isDirectory) {
            // list returns null on an I/O error; the safe call then skips the children and falls
            // through to deleting the folder itself.
            folder.list()?.forEach { fileName ->
                val file = File(folder, fileName)
                if (!deleteFolder(file)) {
                    Log.e("DeleteFolder", "Failed to delete: $file")
                    // Stops at the first child that cannot be deleted; earlier siblings stay
                    // deleted and later ones are left in place, so a failure leaves a partly
                    // emptied tree.
                    return false
                }
            }
        }

        // File.delete reports most failures by returning false; the catch covers exceptions it
        // throws instead, such as SecurityException.
        return try {
            folder.delete()
        } catch (e: Exception) {
            Log.e("DeleteFolder", "Failed to delete folder: ${folder.absolutePath}", e)
            false
        }
    }

    /**
     * folderName is resolved relative to the external files directory, and a file that is already
     * absent is reported as deleted.
     */
    fun deleteSpecificFile(
        context: Context,
        folderName: String,
        fileName: String,
        onDelete: (Boolean) -> Unit,
    ) {
        val externalDir = context.getExternalFilesDir(null)
        val folder = File(externalDir, folderName)
        val file = File(folder, fileName)
        val isDeleted = if (file.exists()) file.delete() else true
        onDelete(isDeleted)
    }

    /**
     * Follows the same rule as deleteSpecificFile, where a missing file counts as success, but for
     * a File the caller supplies.
     */
    fun deleteFile(file: File): Boolean {
        if (file.exists()) return file.delete()
        return true
    }

    /**
     * Writes each item as one compact JSON object per line, not as a JSON array, into a new
     * timestamped file under the Logs folder, then shows a readable "time = status" summary in a
     * text viewer. Each item is round-tripped through LogEntity to read its time and status, so
     * items must serialize to JSON that maps onto it.
     */
    fun <T> saveListToTextFileWithoutArray(
        context: Context,
        dataList: List<T>,
        callback: (String, Boolean) -> Unit
    ) {
        var collectedStatuses = ""
        try {

            val parentDir = File(context.getExternalFilesDir(null), "TornerexConfig/Logs")
            if (!parentDir.exists()) {
                parentDir.mkdirs()
            }


            // The pattern has second resolution, so two saves within the same second share a file
            // name and the later one replaces the earlier.
            val timeStamp = SimpleDateFormat("dd-MM-yyyy_HHmmss").format(Date())
            val fileName = "Logs_$timeStamp.txt"

            val file = File(parentDir, fileName)
            val gson = Gson()

            val sb : StringBuilder = StringBuilder()
            // The list is walked in reverse, so its last element becomes the first line of both
            // the file and the summary; use closes the writer even if a write throws.
            FileWriter(file).use { out ->
                dataList.reversed().forEach { item ->
                    val json = gson.toJson(item)

                    // Parse LogEntity and format the output
                    val logEntity = gson.fromJson(json, LogEntity::class.java)


                    // The summary keeps only time and status, while the file keeps the item's full
                    // JSON.
                    sb.append("${logEntity.time} = ${logEntity.status}")
                    sb.appendLine()

                    out.write(json)
                    out.write("\n")
                }
            }
            collectedStatuses= sb.toString()

            callback("Logs saved successfully", true)
            LogUtils.d("CheckTExtViewer","saveListToTextFileWithoutArray: ${file.name}")
            LogUtils.d("CheckTExtViewer","collectedStatuses: $collectedStatuses")
            // The viewer opens only after the whole file has been written and success has been
            // reported; after an IOException no viewer is shown.
            DialogUtils.showTextViewer(context,data = collectedStatuses.orNull(""))
        } catch (e: IOException) {
            e.printStackTrace()
            callback("Failed to save logs", false)
        }
    }

    /**
     * Behaves exactly like saveListToMappingJsonFile, with the same folder and default name, so
     * both methods overwrite the same mapping.json when given equal arguments.
     */
    fun <T> saveListToMappingJsonFileWithoutMedia(
        context: Context,
        dataList: List<T>,
        callback: (String, Boolean) -> Unit,
        layoutID : String,
        nameFile: String = "mapping.json"
    ) {
        try {
            val directory = File(context.getExternalFilesDir(null), "/Tornerex/Campaign/Layout_$layoutID")
            if (!directory.exists()) directory.mkdirs()
            val file = File(directory, nameFile)
            val gson = Gson()
            val jsonString = gson.toJson(dataList)
            FileOutputStream(file).use { it.write(jsonString.toByteArray()) }
            callback("JSON saved successfully", true)
        } catch (e: IOException) {
            e.printStackTrace()
            callback("Failed to save JSON : ${e.message}", false)
        }
    }

    /**
     * Behaves exactly like saveXmlCampaignToLocalStorage and targets the same layout.xml path.
     */
    fun saveXmlCampaignToLocalStorageWithoutMedia(
        context: Context,
        xmlContent: String,
        layoutID : String,
        onSaved: (String, Boolean) -> Unit
    ) {
        val directory = File(context.getExternalFilesDir(null), "/Tornerex/Campaign/Layout_${layoutID}")
        if (!directory.exists()) directory.mkdirs()
        val file = File(directory, "layout.xml")

        try {
            FileWriter(file).use { it.write(xmlContent) }

            onSaved("XML saved successfully", true)

        } catch (e: IOException) {
            onSaved("Failed to save XML : ${e.message}", false)
        }
    }

    /**
     * Only IOException is caught, so data that is not a JSON array makes JSONArray throw
     * JSONException, which propagates to the caller as the annotation declares.
     */
    @Throws(JSONException::class)
    fun saveDataSetToLocalStorage(
        context: Context,
        data: String,
        layoutID : String? = null,
        onSaved: (String, Boolean) -> Unit
    ) {
        // With layoutID "7" the file becomes Campaign/Layout_7/dataSet.json; with null it becomes
        // dataSet.json in the root folder.
        val directory = File(context.getExternalFilesDir(null), if (layoutID != null) "/Tornerex/Campaign/Layout_${layoutID}" else "Tornerex/")

        if (!directory.exists()) {
            directory.mkdirs()
        }

        val file = File(directory, "dataSet.json")

        try {
            // Parse the JSON string to ensure it's valid JSON
            val jsonArray = JSONArray(data)

            // Prettify JSON before writing to the file
            val prettyJson = jsonArray.toString(4) // 4 is the number of spaces for indentation

            // The writer opens only after parsing succeeds, so invalid input leaves any existing
            // dataSet.json untouched.
            FileWriter(file).use { it.write(prettyJson) }

            onSaved("DataSet saved successfully", true)

        } catch (e: IOException) {

            onSaved("Failed to save DataSet: ${e.message}", false)
        }
    }


    /**
     * Every line is returned ending in \n, so a file without a final newline gains one and CRLF
     * endings become LF. A missing file yields the literal text "File not found!", and a read
     * error yields whatever was read before it, possibly an empty string.
     */
    fun readTextFileFromStorage(filePath: String): String {
        val stringBuilder = StringBuilder()

        try {
            val file = File(filePath)

            if (file.exists()) {
                BufferedReader(FileReader(file)).use { fileReader ->
                    var line: String?

                    // Read the file line by line
                    while (fileReader.readLine().also { line = it } != null) {
                        stringBuilder.append(line).append("\n")
                    }
                }
            } else {
                stringBuilder.append("File not found!")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return stringBuilder.toString()
    }

    /**
     * Writes the given text as-is to a caller-named file in the root folder, replacing any earlier
     * content; the callback messages are the same ones used for XML saves.
     */
    fun saveTxtToLocalStorage(
        context: Context,
        nameFile:String,
        xmlContent: String,
        onSaved: (String, Boolean) -> Unit
    ) {
        val directory = File(context.getExternalFilesDir(null), "Tornerex/")

        if (!directory.exists()) {
            directory.mkdirs()
        }

        val file = File(directory, nameFile)

        try {
            FileWriter(file).use { it.write(xmlContent) }

            onSaved("XML saved successfully", true)

        } catch (e: IOException) {

            onSaved("Failed to save XML", false)
        }
    }

    // Method to save JSON directly without using Gson
    fun saveJsonDirectly(
        context: Context,
        data: String,
        onSaved: (String, Boolean) -> Unit,
        nameFile: String = "data.json",
        pathDirectory: String
    ) {
        // Specify the directory where the JSON file will be saved
        val directory = File(
            context.getExternalFilesDir(null),
            pathDirectory
        )

        // Attempt to create the directory if it doesn't exist
        if (!directory.exists()) {
            // Unlike the other savers, a failed mkdirs is reported here and ends the call early
            // instead of surfacing later as a writer exception.
            if (!directory.mkdirs()) {
                onSaved("Failed to create directory", false)
                return
            }
        }

        // Define the JSON file path
        val file = File(directory, nameFile)

        // data is written verbatim with no validation, so callers must pass finished JSON text;
        // use closes the writer on both the success and failure paths.
        try {
            // Write the JSON data directly to the file
            FileWriter(file).use { fileWriter ->
                fileWriter.write(data)
            }

            // Notify success
            onSaved("JSON saved successfully at ${file.absolutePath}", true)

        } catch (e: IOException) {
            e.printStackTrace()
            // Notify failure with error message
            onSaved("Failed to save JSON: ${e.message}", false)
        }
    }

    /**
     * When isRssLayout is true the file goes to the root folder and layoutID is ignored; when
     * false it goes into that layout's Campaign folder. data is serialized by Gson as a single
     * object and is not wrapped in a list.
     */
    fun saveFileRssJson(
        context: Context,
        data: Any,
        callback: (String, Boolean) -> Unit,
        layoutID: String,
        nameFile: String = "Rss.json",
        isRssLayout : Boolean = false
    ) {
        try {
            val directory = File(context.getExternalFilesDir(null), if (isRssLayout) "Tornerex/" else "/Tornerex/Campaign/Layout_${layoutID}")
            if (!directory.exists()) directory.mkdirs()
            val file = File(directory, nameFile)
            val gson = Gson()
            val jsonString = gson.toJson(data)
            FileOutputStream(file).use { it.write(jsonString.toByteArray()) }
            callback("RSS JSON saved successfully", true)
        } catch (e: IOException) {
            e.printStackTrace()
            callback("Failed to save Rss JSON : ${e.message}", false)
        }
    }

    /**
     * Same flow as deleteFolderTornerex, applied to the USB folder; the leading slash is joined onto
     * the external directory like the other paths.
     */
    fun deleteFolderTornerexUSB(context: Context, onDelete: (Boolean) -> Unit) {
        val externalDir = context.getExternalFilesDir(null)
        val folderToDelete = File(externalDir, "/TornerexUSB")

        val deleted = deleteFolder(folderToDelete)

        if (deleted) {
            // Folder deleted successfully
            ToastCustom.showCustomToast(
                context, ToastType.TOAST_SUCCESS_DEFAULT.string,
                "Folder deleted successfully"
            )
            onDelete(true)
        } else {
            onDelete(false)
            ToastCustom.showCustomToast(
                context, ToastType.TOAST_ERROR_DEFAULT.string,
                "Failed to delete folder"
            )
        }
    }




}
