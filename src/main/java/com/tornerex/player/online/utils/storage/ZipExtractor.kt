/*
 * Extracts every file entry of a ZIP, opened either from a SAF document URI or from a plain File,
 * into a subfolder of the app's external files directory, and reports a percentage and a status
 * text as it goes. Both entry points pass their stream to extractStreamToStorageWithProgress. That
 * method first copies the stream into a temporary cache file, then walks the entries and calls
 * writeEntryToAppStorage for each one. The writer rejects paths that leave the destination and
 * streams the bytes through copyStreamWithProgress, whose per-chunk callback drives the byte-based
 * percentage. The temporary file is deleted whether extraction succeeds or throws.
 */
package com.tornerex.player.online.utils.storage

import android.content.Context
import androidx.documentfile.provider.DocumentFile
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * Utility class untuk mengekstrak file ZIP ke penyimpanan aplikasi.
 * Mendukung ekstraksi dari SAF (DocumentFile) maupun File (legacy).
 * Progress ekstraksi dapat dilacak melalui callback.
 */
object ZipExtractor {

    /**
     * Ekstrak ZIP dari [DocumentFile] ke penyimpanan aplikasi.
     *
     * @param context Context aplikasi, digunakan untuk akses ContentResolver.
     * @param zipDoc DocumentFile yang merepresentasikan ZIP.
     * @param destSubdir Nama subfolder tujuan.
     * @param onProgress Callback progress dalam persen + pesan status.
     */
    fun extractFromDocumentFile(
        context: Context,
        zipDoc: DocumentFile,
        destSubdir: String,
        onProgress: (percent: Int, message: String) -> Unit
    ) {
        // openInputStream can return null for a URI the provider cannot open; this is turned into
        // an exception rather than extracting nothing.
        val inputStream = context.contentResolver.openInputStream(zipDoc.uri)
            ?: throw IllegalStateException("Gagal membuka stream ZIP")
        inputStream.use { input ->
            extractStreamToStorageWithProgress(context, input, destSubdir, onProgress)
        }
    }

    /**
     * Ekstrak ZIP dari [File] (legacy storage) ke penyimpanan aplikasi.
     *
     * @param context Context aplikasi.
     * @param file File ZIP sumber.
     * @param destSubdir Subfolder tujuan.
     * @param onProgress Callback progress ekstraksi.
     */
    suspend fun extractFromLegacyFile(
        context: Context,
        file: File,
        destSubdir: String,
        onProgress: (percent: Int, message: String) -> Unit
    ) {
        val inputStream: InputStream = FileInputStream(file)
        inputStream.use { input ->
            extractStreamToStorageWithProgress(context, input, destSubdir, onProgress)
        }
    }

    /**
     * Ekstrak isi ZIP dari [InputStream] dengan pelaporan progress.
     */
    fun extractStreamToStorageWithProgress(
        context: Context,
        inputStream: InputStream,
        destSubdir: String,
        onProgress: (percent: Int, message: String) -> Unit
    ) {
        // The stream is written to disk because ZipFile needs a real file it can seek in to read
        // the entry directory.
        val tmp = File.createTempFile("tmp_extract_", ".zip", context.cacheDir)
        try {
            tmp.outputStream().use { fos -> inputStream.copyTo(fos) }

            ZipFile(tmp).use { zip ->
                val entries = Collections.list(zip.entries()).filter { !it.isDirectory }
                val total = entries.size
                // Sums the declared uncompressed sizes and counts unknown sizes (-1) as zero; if
                // the sum is zero, the temp ZIP length is used instead. For example, entries of
                // 300 and -1 bytes give 300.
                val totalBytes = entries.sumOf { if (it.size >= 0) it.size else 0L }.takeIf { it > 0 } ?: tmp.length()
                var processed = 0
                var processedBytes = 0L

                fun tick(message: String) {
                    // For example, 150 of 600 bytes written gives 25; coerceIn keeps the value at
                    // 100 or below when the real bytes exceed the declared or fallback total.
                    val percent = if (totalBytes <= 0) 0 else ((processedBytes * 100) / totalBytes).toInt()
                    onProgress(percent.coerceIn(0, 100), message)
                }

                onProgress(0, "Menyiapkan ekstraksi ($total file)…")

                for (entry in entries) {
                    processed++
                    val pathInZip = entry.name.removePrefix("/")
                    tick("Mengekstrak [$processed/$total]: $pathInZip")

                    writeEntryToAppStorage(context, zip, entry, destSubdir) { bytesWritten ->
                        processedBytes += bytesWritten
                        tick("Mengekstrak [$processed/$total]: $pathInZip")
                    }
                }

                onProgress(100, "Selesai mengekstrak ($processed file).")
            }
        } finally {
            tmp.delete()
        }
    }

    fun writeEntryToAppStorage(
        context: Context,
        zip: ZipFile,
        entry: ZipEntry,
        destSubdir: String,
        onBytes: (Int) -> Unit
    ) {
        val base = context.getExternalFilesDir(null)
        val name = entry.name.removePrefix("/")
        val destDir = File(base, destSubdir)
        val target = File(destDir, name)
        // Tolak entri yang keluar dari folder tujuan (mis. "../")
        if (!target.canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
            throw IOException("Entri ZIP di luar folder tujuan: $name")
        }
        target.parentFile?.mkdirs()
        target.outputStream().use { fos ->
            zip.getInputStream(entry).use { ins ->
                copyStreamWithProgress(ins, fos, onBytes)
            }
        }
    }

    fun copyStreamWithProgress(
        ins: InputStream,
        out: OutputStream,
        onBytes: (Int) -> Unit
    ): Long {
        val buf = ByteArray(64 * 1024)
        var total = 0L
        while (true) {
            val read = ins.read(buf)
            // read returns -1 at end of stream; a zero-length read also ends the loop.
            if (read <= 0) break
            out.write(buf, 0, read)
            total += read
            // Reports each chunk of up to 64 KiB with that chunk's byte count, not the running
            // total, so the caller accumulates it.
            onBytes(read)
        }
        out.flush()
        return total
    }
}
