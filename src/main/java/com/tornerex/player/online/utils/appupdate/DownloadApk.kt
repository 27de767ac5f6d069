/*
 * Downloads an APK over HTTP into an app-specific update folder and then opens the system package
 * installer on it. startDownloadingApk checks the URL and starts a DownloadNewVersion AsyncTask.
 * That task shows a blocking ProgressDialog in onPreExecute, streams the file in doInBackground
 * while publishing percent progress, and dismisses the dialog with a success or error toast in
 * onPostExecute. The dialog field is assigned in onPreExecute and used by the later callbacks, so
 * they depend on it having run first. The installer receives a FileProvider content URI built from
 * the package name plus ".provider".
 */
package com.tornerex.player.online.utils.appupdate

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.ext.showToast
import com.tornerex.player.online.utils.storage.TornerexStorage
import com.tornerex.player.online.utils.widget.toast.ToastCustom
import com.tornerex.player.online.utils.widget.toast.ToastType
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlin.jvm.JvmOverloads

class DownloadApk(var context: Context) : AppCompatActivity() {
    private val TAG = DownloadApk::class.java.simpleName
    @JvmOverloads
    fun startDownloadingApk(
        url: String,
        fileName: String = "App Update",
        title: String? = ""
    ) {
        // Invalid URLs are ignored without any feedback: no task starts, and no dialog or toast
        // appears.
        if (URLUtil.isValidUrl(url)) DownloadNewVersion(
            context,
            url,
            fileName,
            title
        ).execute()
    }

    /**
     * An AsyncTask can be executed only once, so a new instance is created for each download.
     */
    class DownloadNewVersion(
        val context: Context,
        val downloadUrl: String,
        val fileName: String,
        val title: String? = ""
    ) : AsyncTask<String?, Int?, Boolean?>() {
        lateinit var bar: ProgressDialog
        override fun onPreExecute() {
            super.onPreExecute()
            bar = ProgressDialog(context)
            bar.setCancelable(false)
            bar.setMessage("Downloading $title...")
            bar.isIndeterminate = true
            bar.setCanceledOnTouchOutside(false)
            bar.show()
        }

        /**
         * On the first update the dialog switches from indeterminate to a 0–100 bar. Values above
         * 99 show the finishing text, and a null value leaves the message empty.
         */
        override fun onProgressUpdate(vararg values: Int?) {
            super.onProgressUpdate(*values)
            var msg = ""
            val progress = values[0]
            if (progress != null) {
                bar.progress = progress
                if (progress > 99) msg = "Finishing... " else msg = "Downloading ... $progress%"
            }
            bar.isIndeterminate = false
            bar.max=100
            bar.setMessage(msg)
        }

        override fun onPostExecute(result: Boolean?) {
            super.onPostExecute(result)
            bar.dismiss()
            if (result == true)ToastCustom.showCustomToast(context, ToastType.TOAST_SUCCESS_DEFAULT.string, "Update Done")
            else ToastCustom.showCustomToast(context, ToastType.TOAST_ERROR_DEFAULT.string, "Error: Try Again")
        }

        override fun doInBackground(vararg p0: String?): Boolean {

            try {
                // Any existing file with this name is deleted and recreated empty, so each
                // download replaces the previous APK of the same name.
                var dir = TornerexStorage.getAppSpecificFolder(context, "/TornerexConfig/UPDATE")
                var outputFile = File(dir, "$fileName.apk")
                if (outputFile.exists()) {
                    outputFile.delete()
                }
                outputFile.createNewFile()
                val url = URL(downloadUrl)
                val connection =
                    FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                connection.requestMethod = "GET"
                connection.connect()

                // Any status other than 200 ends the task with false. The empty file created above
                // is left in place.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    LogUtils.e( "Update Error: Server returned HTTP ${connection.responseCode} ${connection.responseMessage}")
                    return false
                }
                // contentLength is -1 when the server sends no length. In that case no progress is
                // published and the dialog stays indeterminate.
                val fileLength = connection.contentLength
                val inputStream = connection.inputStream
                try {
                    FileOutputStream(outputFile).use { outputStream ->
                        val data = ByteArray(1024)
                        var total: Long = 0
                        var count: Int
                        while (inputStream.read(data).also { count = it } != -1) {
                            total += count.toLong()
                            outputStream.write(data, 0, count)
                            if (fileLength > 0) { // only if total length is known
                                // The multiplication happens on Long before the division to keep
                                // precision. For example, 512000 of 1024000 bytes gives 51200000 /
                                // 1024000 = 50.
                                val progress = (total * 100 / fileLength).toInt()
                                publishProgress(progress)
                            }

                        }
                        outputStream.flush()
                    }
                } finally {
                    inputStream.close()
                    connection.disconnect()
                }

                val newVerPath = outputFile.absolutePath
                // This runs on the background thread. FLAG_ACTIVITY_NEW_TASK is needed because the
                // stored context is a plain Context and may not be an Activity.
                openNewVersion(newVerPath)
                return true
            } catch (e: MalformedURLException) {
                LogUtils.e( "Update Error URL: ${e.message}")
            } catch (e: IOException) {
                LogUtils.e( "Update Error IO: ${e.message}")
                e.printStackTrace()
            } catch (e: Exception) {
                LogUtils.e( "Update Error General: ${e.message}")
                e.printStackTrace()
            }
            // Reached only after one of the catches above has logged the exception with its own
            // prefix.
            return false
        }

        /**
         * Runs an adb install shell command and judges success only by whether its standard output
         * contains "Success". The error stream is not read.
         */
        fun installApk(apkFilePath: String) {
            try {
                val command = "adb install $apkFilePath"
                val process = Runtime.getRuntime().exec(command)
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                val result = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    result.append(line)
                }
                process.waitFor()
                if (result.contains("Success")) {
                    showToast(context, "Success Bro Install")
                } else {
                    showToast(context, "Gagal Bro Bro Install")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.d("Exception: ${e.message}")
            }
        }

        fun openNewVersion(location: String) {
            val promptInstall: Intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(getUriFromFile(location), "application/vnd.android.package-archive")
            promptInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the installer read the content URI, which it could not otherwise open.
            promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(promptInstall)
        }

        fun getUniqueFileName(dir: String?, fileName: String, extension: String?): File {
            var outputFile = File(dir + "/" + fileName + extension)
            while (outputFile.exists()) {
                outputFile.delete()
                outputFile = File(dir + "/" + fileName + extension);
            }
            return outputFile
        }

        /**
         * Requires a FileProvider declared with the authority packageName + ".provider" whose
         * paths cover the update folder. Otherwise getUriForFile throws IllegalArgumentException,
         * which doInBackground's general catch turns into a false result.
         */
        fun getUriFromFile(location: String?): Uri {
            val file = File(location)
            return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        }
    }


}
