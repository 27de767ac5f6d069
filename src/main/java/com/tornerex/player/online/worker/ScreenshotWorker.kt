/*
 * Uploads a screenshot file as a Base64 multipart field, together with the display id and
 * timestamp taken from the work input. doWork first checks the input, then encodes the file and
 * builds a part map keyed by the companion constants. It sends the map through
 * AccountRepository.requestScreenShot and writes the outcome to the app log through the two log
 * helpers. Any thrown exception is reported to Crashlytics and ends the work with Result.failure.
 */
package com.tornerex.player.online.worker

import android.content.Context
import android.util.Base64
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tornerex.player.online.data.local.utils.buildErrorMessage
import com.tornerex.player.online.data.local.utils.buildSuccessMessage
import com.tornerex.player.online.data.repository.account.AccountRepository
import com.tornerex.player.online.di._accountRepository
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.MultiPartUtils
import com.tornerex.player.online.utils.ext.orNull
import com.tornerex.player.online.utils.firebase.crashlytics.CrashlyticsUtils
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class ScreenshotWorker(private val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private val TAG: String = ScreenshotWorker::class.java.simpleName
    /**
     * This can be null; the request at the safe call is then skipped and the worker still returns
     * success.
     */
    private val accountRepository: AccountRepository? = _accountRepository.value

    override suspend fun doWork(): Result {
        return try {
            // The default of -1 marks a missing display id, which the check below rejects.
            val displayId = inputData.getInt("display-id", -1)
            val time = inputData.getString("time-stamp").orNull()
            val screenshot = inputData.getString("image-screen-shot").orNull()
            // Result.failure stops WorkManager from rerunning work whose input would stay invalid.
            if (displayId == -1 || time.isEmpty() || screenshot.isEmpty()) {
                LogUtils.d(TAG, "Invalid input data")
                return Result.failure()
            }
            // An unreadable file gives null here, which ends the work with Result.failure.
            val bit64Screenshot = convertFileToBase64(screenshot)
            if (bit64Screenshot == null) {
                logErrorMessage("Request ScreenShot", "Screenshot file could not be read")
                return Result.failure()
            }
            // Only the android field carries image data; hisense and colorlight are built from
            // null. For display 7 the displayId part holds the text "7".
            val params = mapOf(
                DISPLAY_ID to displayId.toString().toRequestBody(),
                TIME to time.toRequestBody(),
                ANDROID to MultiPartUtils.createPartFromString(bit64Screenshot),
                HISENSE to MultiPartUtils.createPartFromString(null),
                COLORLIGHT to MultiPartUtils.createPartFromString(null),
            )
            val screenShot = accountRepository?.requestScreenShot(params)
            // Neither branch runs when the repository is null, so nothing is logged in that case.
            if (screenShot is TornerexResponse.Success) {
                logSuccessMessage("Request ScreenShot", screenShot.data.description)
            } else if (screenShot is TornerexResponse.Error){
                logErrorMessage("Request ScreenShot", screenShot.message)
            }
            // An error response from the server still counts as success, so WorkManager does not
            // retry it.
            Result.success()
        } catch (exception: Exception) {
            // This catch covers failures from building the parts and from the request.
            CrashlyticsUtils.log("ScreenshotWorker : Result failure")
            CrashlyticsUtils.logException(exception)
            LogUtils.d("CheckScreenShot", exception.message.toString())
            logErrorMessage("Error Work Manager", "Result failure")
            ContextCompat.getMainExecutor(context).execute {
            }
            Result.failure()
        }
    }

    // Returns null when the file can't be read
    private suspend fun convertFileToBase64(filePath: String): String? {
        // Base64.DEFAULT breaks the output into lines of 76 characters; readBytes loads the whole
        // file into memory.
        return try {
            val imageFile = File(filePath)
            val imageBytes = imageFile.readBytes()
            Base64.encodeToString(imageBytes, Base64.DEFAULT)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * logSuccessMessage below does the same with buildSuccessMessage; both tag the message with
     * this class before storing it through LogUtils.setLogData.
     */
    private fun logErrorMessage(title: String, data: Any?) {
        val message = buildErrorMessage(ScreenshotWorker::class, title, data)
        LogUtils.setLogData(context, message)
    }

    private fun logSuccessMessage(title: String, data: Any?) {
        val message =
            buildSuccessMessage(ScreenshotWorker::class, title, data)
        LogUtils.setLogData(context, message)
    }

    /**
     * These are the multipart field names used in the request map.
     */
    companion object {
        const val DISPLAY_ID = "displayId"
        const val TIME = "time"
        const val ANDROID = "android"
        const val HISENSE = "hisense"
        const val COLORLIGHT = "colorlight"
    }

}
