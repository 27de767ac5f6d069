/*
 * Uploads locally stored error logs to the server in one batch, then deletes the uploaded id range
 * from local storage. Each run reads the logs with GetErrorLogsUseCase and sends them with
 * requestErrorLogMultiple. On success, the returned startId and endId are passed to
 * DeleteErrorLogsUseCase. Both repositories are read from the global holders when the worker is
 * built, so a run that starts before they exist asks WorkManager to retry. Outcomes are reported
 * through LogHandler, and exceptions also go to Crashlytics.
 */
package com.tornerex.player.online.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tornerex.player.online.data.repository.error.ErrorRepository
import com.tornerex.player.online.data.repository.setting.SettingRepository
import com.tornerex.player.online.di._errorLogRepository
import com.tornerex.player.online.di._settingRepository
import com.tornerex.player.online.domain.usecase.errorlog.DeleteErrorLogsUseCase
import com.tornerex.player.online.domain.usecase.errorlog.GetErrorLogsUseCase
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.JsonUtils
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.ext.toStringOrEmpty
import com.tornerex.player.online.utils.firebase.crashlytics.CrashlyticsUtils
import com.tornerex.player.online.worker.schedule.handler.LogHandler
import com.tornerex.player.online.worker.schedule.handler.LogType

class ErrorLogWorker(
    val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Captured at construction. WorkManager builds a new worker for each run, so a retry sees the
     * holder's value at that later time.
     */
    val settingRepository: SettingRepository? = _settingRepository.value
    val errorRepository: ErrorRepository? = _errorLogRepository.value

    companion object {
        const val TAG_ERROR_LOG = "ErrorLogWorker"
    }

    override suspend fun doWork(): Result {
        val repository = errorRepository

        if (repository == null) {
            LogUtils.e(TAG_ERROR_LOG, "ErrorRepository belum siap di Global State. Retrying.")
            return Result.retry()
        }

        val deleteErrorLogsUseCase = DeleteErrorLogsUseCase(repository)
        val getErrorLogsUseCase = GetErrorLogsUseCase(repository)

        return try {
            val errorLogs = getErrorLogsUseCase()
            // With nothing to upload, the run ends with failure, so WorkManager does not retry it
            // and no request is sent.
            if (errorLogs.isNullOrEmpty()) {
                LogUtils.d(TAG_ERROR_LOG, "Tidak ada error log di DB. Selesai.")
                return Result.failure()
            }

            // If settingRepository is null, the safe call yields null and falls to the else
            // branch: nothing is uploaded or deleted, and the run still reports success.
            when (val responseLog = settingRepository?.requestErrorLogMultiple(errorLogs)) {
                is TornerexResponse.Success -> {
                    val errorLog = responseLog.data
                    LogUtils.d(TAG_ERROR_LOG, "Success : ${JsonUtils.toJson(errorLog)}")

                    // The delete bounds come from the server response, not from the list that was
                    // sent.
                    val result = deleteErrorLogsUseCase(
                        errorLog.startId.toLong(),
                        errorLog.endId.toLong()
                    )

                    LogUtils.d(TAG_ERROR_LOG, "Delete Log Local : $result")
                    LogHandler.logMessage(
                        context,
                        LogType.SUCCESS,
                        "RequestErrorLogApi",
                        result,
                        ErrorLogWorker::class
                    )
                }

                is TornerexResponse.Error -> {
                    val errorMessage = responseLog.message
                    LogUtils.d(TAG_ERROR_LOG, "Failure : $errorMessage")
                    LogHandler.logMessage(
                        context,
                        LogType.ERROR,
                        "RequestErrorLogApi",
                        errorMessage,
                        ErrorLogWorker::class
                    )
                }

                else -> {}
            }

            Result.success()
        } catch (exception: Exception) {
            CrashlyticsUtils.log("ErrorLogWorker : Result failure")
            CrashlyticsUtils.logException(exception)
            LogUtils.d(TAG_ERROR_LOG, "Exception : ${exception.message.toStringOrEmpty()}")
            LogHandler.logMessage(
                context,
                LogType.ERROR,
                "RequestErrorLogApi",
                exception.message.toStringOrEmpty(),
                ErrorLogWorker::class
            )
            Result.failure()
        }
    }
}
