/*
 * Extracts zip archives to disk from file paths, content URIs or the bundled default asset, and
 * turns content URIs into file-system paths. fastUnzip extracts one archive with random access and
 * records any nested .zip entries, then streams each of those through unzip, which also sets the
 * ProgressButton text. The ContentResolver extensions stream a URI's archive straight into a
 * folder. Every extractor except the asset one checks each entry's destination with isWithin and
 * skips entries that resolve outside the target folder. getUriPath picks how to resolve a URI from
 * its document authority and reports a file name through a callback.
 */
package com.tornerex.player.online.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

import com.tornerex.player.online.data.local.utils.buildErrorMessage
import com.tornerex.player.online.data.local.utils.buildSuccessMessage
import com.tornerex.player.online.utils.ext.equalsIgnoreCase
import com.tornerex.player.online.utils.storage.TornerexStorage
import com.tornerex.player.online.utils.widget.button.ProgressButton
import com.tornerex.player.online.utils.widget.toast.ToastCustom
import com.tornerex.player.online.utils.widget.toast.ToastType

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream

object ExtractUtils {

    @JvmField
    val TAG = ExtractUtils::class.java.simpleName
    /**
     * Shown on the progress button while extraction runs.
     */
    const val TEXT_PROCESS = "Process…"
    /**
     * Button text restored when extraction fails.
     */
    const val CHOOSE_FILE = "Choose File…"
    /**
     * Name of the archive in the app's assets that extractZipFileDefaultLayout unpacks.
     */
    const val DEFAULT_ZIP = "default.zip"

    /**
     * Extracts inputZipFile into destinationDirectory, then every nested .zip it contained.
     * Returns false only when opening or reading the outer archive throws IOException; in that
     * case the button reverts to CHOOSE_FILE and an error toast is shown. nameFile is passed on to
     * unzip as the button text shown after each nested extraction.
     */
    fun fastUnzip(
        context: Context,
        inputZipFile: String,
        nameFile: String,
        destinationDirectory: String,
        progressButton: ProgressButton
    ): Boolean {
        try {
            progressButton.showProgress{ textMessage = TEXT_PROCESS}
            val zips = ArrayList<String>()
            val zipFile = File(inputZipFile)
            val zipFileparent = File(destinationDirectory)
            // mkdir creates only the last path segment, so the parent of destinationDirectory must
            // already exist.
            zipFileparent.mkdir()
            val zipFile1 = ZipFile(zipFile, ZipFile.OPEN_READ)
            val e = zipFile1.entries()
            while (e.hasMoreElements()) {
                val entry = e.nextElement()

                val currentFile = File(zipFileparent, entry.name)
                // The canonical comparison drops entries whose name, such as "../x", would resolve
                // outside the destination.
                if (!isWithin(zipFileparent, currentFile)) {
                    continue
                }

                // Nested archives are still written out below; they are only remembered here for
                // the second pass.
                if (entry.name.endsWith(".zip")) {
                    zips.add(currentFile.absolutePath)
                }

                // A file entry can come before the entry for its folder, so each file's parent
                // chain is created on demand.
                currentFile.parentFile?.mkdirs()

                try {
                    if (!entry.isDirectory ) {
                        BufferedInputStream(zipFile1.getInputStream(entry)).use { bis ->

                        val buffer = ByteArray(2048)
                        val fos = FileOutputStream(currentFile)
                        BufferedOutputStream(fos, buffer.size).use { bos ->

                        var read: Int
                        while (bis.read(buffer, 0, buffer.size).also { read = it } != -1) {
                            bos.write(buffer, 0, read)
                        }

                        bos.flush()
                        }
                        }
                    }
                } catch (e1: IOException) {
                    // A failure on one entry is only printed, and the loop moves on to the next
                    // entry.
                    e1.printStackTrace()
                }

            }
            zipFile1.close()

            for (z in zips) {
                // The target is the nested archive's absolute path without its .zip suffix,
                // e.g. "/d/inner.zip" gives "/d/inner".
                unzip(
                    context,
                    z,
                    nameFile,
                    z.substring(0, z.lastIndexOf(".zip")),
                    progressButton
                )
            }

            if (zips.isEmpty()) {
                progressButton.hideProgress { textMessage = nameFile }
            }

            return true
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            progressButton.hideProgress { textMessage =  CHOOSE_FILE }
            ToastCustom.showCustomToast(context, ToastType.TOAST_ERROR_DEFAULT.string, "Gagal unzip file step 1")
            return false
        }

    }



    /**
     * Streams zipFile sequentially into location and sets the button text to nameFile when done.
     * Any exception is caught here, reverting the button to CHOOSE_FILE and showing an error
     * toast, so the caller never sees the failure.
     */
    fun unzip(
        context: Context,
        zipFile: String,
        nameFile: String,
        location: String,
        button: ProgressButton
    ) {
        dirChecker(location)

        try {
            ZipInputStream(FileInputStream(zipFile)).use { zin ->
            var ze: ZipEntry? = zin.nextEntry
            while (ze != null) {
                val path = location

                if (ze.isDirectory) {
                    dirChecker(File(path, ze.name ?: "").path)
                } else {
                    // The entry name is resolved inside location, e.g. location "/a/b" and entry
                    // "x.txt" give "/a/b/x.txt", and the containment check uses location as base.
                    val outFile = File(path, ze.name)
                    val base = File(path)
                    if (isWithin(base, outFile)) {
                        outFile.parentFile?.mkdirs()
                        FileOutputStream(outFile).use { fout ->
                        var c: Int
                        // Copies one byte per read call until read returns -1 at the end of the
                        // current entry.
                        while (zin.read().also { c = it } != -1) {
                            fout.write(c)
                        }


                        zin.closeEntry()
                        }
                    }
                }

                ze = zin.nextEntry
            }
            }

            button.hideProgress { textMessage = nameFile }

        } catch (e: Exception) {
            button.hideProgress { textMessage = CHOOSE_FILE }
            ToastCustom.showCustomToast(context, ToastType.TOAST_ERROR_DEFAULT.string, "Gagal unzip file step 2.")
        }

    }


    /**
     * Resolves both paths canonically, following ".." and symlinks, and accepts the target when it
     * equals base or lies below it. Appending the separator keeps "/data/app2" from matching base
     * "/data/app".
     */
    private fun isWithin(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        return targetPath == basePath || targetPath.startsWith(basePath + File.separator)
    }

    /**
     * Creates dir and any missing parents unless a directory already exists there; a failed mkdirs
     * is ignored.
     */
    fun dirChecker(dir: String) {
        val f = File(dir)

        if (!f.isDirectory) {
            f.mkdirs()
        }
    }

    /**
     * Returns a file-system path for uri and passes a name to templateName. When no branch
     * matches, it returns an empty string without calling the callback. Document URIs are
     * dispatched by provider authority, and plain file: URIs use their path directly.
     */
    fun getUriPath(context: Context, uri: Uri, templateName: (String) -> Unit): String {
        var result = ""

        if (DocumentsContract.isDocumentUri(context, uri)) {
            when {
                isExternalStorageDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":")
                    val type = split[0]

                    // For docId "primary:Download/a.zip" the result is the external storage root
                    // plus "/Download/a.zip", and the callback receives "Download/a.zip" with its
                    // folders. Other volumes fall through to the empty result.
                    if (equalsIgnoreCase("primary", type)) {
                        result = "${Environment.getExternalStorageDirectory()}/${split[1]}"
                        templateName.invoke(split[1])
                        return result
                    }
                }
                isDownloadsDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)

                    // Jika docId menggunakan "raw:", ini artinya path aktual ada di dalamnya.
                    if (docId.startsWith("raw:")) {
                        val rawPath = docId.replaceFirst("raw:", "")
                        val fileName = File(rawPath).name
                        templateName.invoke(fileName)
                        result = rawPath
                        return result
                    }

                    // Untuk docId lain, kita asumsikan berupa numeric ID dan gunakan public downloads URI
                    return try {
                        val contentUri = Uri.parse("content://downloads/public_downloads")
                        // A docId that is not a number makes toLongOrNull return null, and the
                        // method returns an empty string.
                        val publicDownloadUri = ContentUris.withAppendedId(contentUri, docId.toLongOrNull() ?: return "")
                        val filePath = getDataColumn(context, publicDownloadUri, null, null)
                        val fileName = File(filePath).name
                        templateName.invoke(fileName)
                        filePath
                    } catch (e: NumberFormatException) {
                        ""
                    }
                }
                isMediaDocument(uri) -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":")
                    val type = split[0]

                    // For docId "video:42" the Video table is queried with _id = 42. An unknown
                    // type gives null, skips the query and ends with the empty result.
                    val contentUri = when (type) {
                        "pdf" -> MediaStore.Files.getContentUri("external")
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        else -> null
                    }

                    contentUri?.let {
                        val selection = "_id=?"
                        val selectionArgs = arrayOf(split[1])
                        val filePath = getDataColumn(context, contentUri, selection, selectionArgs)
                        val fileName = File(filePath).name
                        templateName.invoke(fileName)
                        return filePath
                    }
                }
            }
        } else if (equalsIgnoreCase("file", uri.scheme)) {

            val filePath = uri.path ?: ""
            val nameFile = File(uri.path ?: "").name
            templateName.invoke(nameFile)
            return filePath

        }

        return result
    }

    /**
     * Reads the DATA column of the first matching row. A null cursor, no rows or a null column
     * value all yield an empty string, and use closes the cursor in every case.
     */
    fun getDataColumn(
        context: Context,
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): String = context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null).use { cursor ->
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)
            cursor.getString(columnIndex)
        } else {
            ""
        }
    } ?: ""


    /**
     * These three helpers identify the system document providers by exact comparison of the URI
     * authority.
     */
    fun isExternalStorageDocument(uri: Uri) = "com.android.externalstorage.documents" == uri.authority

    fun isDownloadsDocument(uri: Uri) = "com.android.providers.downloads.documents" == uri.authority

    fun isMediaDocument(uri: Uri) = "com.android.providers.media.documents" == uri.authority


    /**
     * Streams the archive behind uri into destinationFolder. Returns false only when the resolver
     * cannot open the URI; IO errors during extraction propagate to the caller.
     */
    fun ContentResolver.unzipUriTo(uri: Uri, destinationFolder: File): Boolean {
        val inputStream = openInputStream(uri) ?: return false
        val buffer = ByteArray(1024)
        ZipInputStream(inputStream).use { zipInputStream ->
        var zipEntry = zipInputStream.nextEntry
        while (zipEntry != null) {
            val newFile = File(destinationFolder, zipEntry.name)
            // Skipped entries advance to the next entry before continue, otherwise the loop would
            // repeat the same entry forever.
            if (!isWithin(destinationFolder, newFile)) {
                zipEntry = zipInputStream.nextEntry
                continue
            }
            if (!zipEntry.isDirectory) {
                newFile.parentFile?.mkdirs()
                FileOutputStream(newFile).use { fileOutputStream ->
                var len: Int
                // Stops at the end of the entry, where read returns -1.
                while (zipInputStream.read(buffer).also { len = it } > 0) {
                    fileOutputStream.write(buffer, 0, len)
                }
                }
            } else {
                newFile.mkdirs()
            }
            zipEntry = zipInputStream.nextEntry
        }
        zipInputStream.closeEntry()
        }
        return true
    }

    /**
     * Works like unzipUriTo but reports the outcome as UnzipResult. The result is Failed when the
     * URI has no last path segment, cannot be opened, or extraction throws (carrying the exception
     * message); otherwise it is Success with that segment. Entries go into customFolder itself,
     * while the segment only names the existing file that is deleted first.
     */
    fun ContentResolver.unzipUriToNew(uri: Uri, customFolder: File): UnzipResult {

        val nameFile = uri.lastPathSegment
            ?: return UnzipResult.Failed("No Name")

        val customDest = File(customFolder, nameFile)
        if (customDest.exists()) {
            customDest.delete()
        }

        return try {
            val inputStream = openInputStream(uri)
                ?: return UnzipResult.Failed("Failed to open input stream")

            val buffer = ByteArray(2048)
            ZipInputStream(inputStream).use { zipInputStream ->
            var entry = zipInputStream.nextEntry
            while (entry != null) {
                val destFile = File(customFolder, entry.name)
                if (!isWithin(customFolder, destFile)) {
                    entry = zipInputStream.nextEntry
                    continue
                }
                if (!entry.isDirectory) {
                    destFile.parentFile?.mkdirs()
                    FileOutputStream(destFile).use { fileOutputStream ->
                    var len: Int
                    while (zipInputStream.read(buffer).also { len = it } > 0) {
                        fileOutputStream.write(buffer, 0, len)
                    }
                    }
                } else {
                    destFile.mkdirs()
                }
                entry = zipInputStream.nextEntry
            }
            zipInputStream.closeEntry()
            }
            UnzipResult.Success(nameFile)
        } catch (e: Exception) {
            UnzipResult.Failed(e.message ?: "Unknown error")
        }
    }


    /**
     * Unpacks the bundled DEFAULT_ZIP asset into the TornerexConfig/Default/ folder obtained from
     * TornerexStorage and writes a success or error entry through LogUtils; only IOException is
     * caught. Existing files with the same names are overwritten, because FileOutputStream
     * truncates them.
     */
    @JvmStatic
    fun extractZipFileDefaultLayout(context: Context) {
        val folder = TornerexStorage.getAppSpecificFolder(context, "TornerexConfig/Default/")
        try {
            context.assets.open(DEFAULT_ZIP).use { inputStream ->
                ZipInputStream(inputStream).use { zipInputStream ->
                    // Make sure the target folder exists
                    if (!folder.exists()) {
                        folder.mkdirs()
                    }
                    // Loop through the zip file entries and extract them
                    var entry: ZipEntry?
                    while (zipInputStream.nextEntry.also { entry = it } != null) {
                        // entry is a var assigned inside the loop condition, so !! is needed even
                        // though the body runs only when it is non-null.
                        val file = File(folder, entry!!.name)
                        if (entry!!.isDirectory) {
                            if (!file.exists()) {
                                file.mkdirs()
                            }
                        } else {
                            // Parent folders are not created here, so a file entry relies on an
                            // earlier directory entry or on the folder already existing.
                            FileOutputStream(file).use { outputStream ->
                                val buffer = ByteArray(1024)
                                var bytesRead: Int
                                while (zipInputStream.read(buffer).also { bytesRead = it } != -1) {
                                    outputStream.write(buffer, 0, bytesRead)
                                }
                            }
                        }
                        // Skips any unread bytes of the current entry before nextEntry is called.
                        zipInputStream.closeEntry()
                    }
                }
            }
            val msg = buildSuccessMessage(context::class, "extractZipFileDefaultLayout", "Success Extract zip default.zip")
            LogUtils.setLogData(context, msg)
        } catch (e: IOException) {
            val msg = buildErrorMessage(context::class, "extractZipFileDefaultLayout", e.message)
            LogUtils.setLogData(context, msg)
        }
    }


}
