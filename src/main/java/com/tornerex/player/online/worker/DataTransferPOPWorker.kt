/*
 * Uploads one pending proof-of-play record per run. It first asks POPDataRepository to move raw
 * proof-of-play rows into its own store and clears the raw table. It then reads the first record
 * still marked unsent and packs it, with the device hardware key, into multipart parts sent
 * through POPRepository. On a success response it updates that record's status; error and other
 * outcomes are only logged. Any thrown exception is logged and the work is retried.
 */
package com.tornerex.player.online.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.tornerex.player.online.data.local.entity.ProofOfPlayEntity
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.data.local.repository.proofofplay.POPDataRepository
import com.tornerex.player.online.data.local.repository.proofofplay.ProofOfPlayRepository
import com.tornerex.player.online.data.local.utils.buildErrorMessage
import com.tornerex.player.online.data.local.utils.buildSuccessMessage
import com.tornerex.player.online.data.repository.proofofplay.POPRepository
import com.tornerex.player.online.di._context
import com.tornerex.player.online.di._popDataRepository
import com.tornerex.player.online.di._popRepository
import com.tornerex.player.online.di._proofOfPlayRepository
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.DateUtils
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.MultiPartUtils
import com.tornerex.player.online.utils.ext.orNull
import com.tornerex.player.online.utils.ext.toLiveData
import okhttp3.RequestBody

class DataTransferPOPWorker(
    private val context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    /**
     * The repositories are read once, when WorkManager builds the worker. If any of them is null,
     * every safe call on it is skipped.
     */
    private val proofOfPlayRepository: ProofOfPlayRepository? = _proofOfPlayRepository.value
    private val popDataRepository: POPDataRepository? = _popDataRepository.value
    private val popRepository: POPRepository? = _popRepository.value
    /**
     * The shared context holder is asserted non-null, so building the worker throws if it is
     * unset; ctx is used only for writing log entries.
     */
    private val ctx: Context = _context.toLiveData().value!!

    override suspend fun doWork(): Result {
        return try {

            // The batch takes the raw rows it stored out of their table itself.
            popDataRepository?.saveProofOfPlayDataFinal()

            // First record that has not been sent yet
            val portalData = popDataRepository?.getFirstRecordWithStatusFalse()
            val hardwareKey = TornerexSignPreferences().hardwareKey

            // If no unsent record exists, there is nothing to send this run.
            if (portalData == null) return Result.success()
            val params = HashMap<String, RequestBody>().apply {
                put("id", MultiPartUtils.createPartFromInt(portalData?.id))
                put("hardwareKey", MultiPartUtils.createPartFromString(hardwareKey))
                put("data", MultiPartUtils.createPartFromString(portalData?.data))
                put("timeStamp", MultiPartUtils.createPartFromString(portalData?.timeStamp))
                put("status", MultiPartUtils.createPartFromBoolean(portalData?.status))
            }

            // When popRepository is null, result is null and falls into the else branch, which
            // logs "Unexpected response".
            when (val result = popRepository?.requestPOP(params)) {
                is TornerexResponse.Success -> {
                    val data = result.data
                    // The status is updated by the id and status the server returns, not by the
                    // local record's fields.
                    popDataRepository?.updateStatusById(data.id.toInt().orNull(), data.status)
                    val log = buildSuccessMessage(DataTransferPOPWorker::class, "Successfully send data pop id = ${data.id}", DateUtils.getCurrentTime())
                    LogUtils.setLogData(ctx, log)
                }

                is TornerexResponse.Error -> {
                    val log = buildErrorMessage(DataTransferPOPWorker::class, result.message, DateUtils.getCurrentTime())
                    LogUtils.setLogData(ctx, log)
                }

                else -> {
                    val errorMsg = "Unexpected response"
                    val log = buildErrorMessage(DataTransferPOPWorker::class, errorMsg, DateUtils.getCurrentTime())
                    LogUtils.setLogData(ctx, log)
                }
            }


            // Success is returned even after an error response, so WorkManager does not retry
            // those; only thrown exceptions reach retry.
            Result.success()
        } catch (e: Exception) {
            val log = buildErrorMessage(DataTransferPOPWorker::class, "Exception occurred: ${e.message}", DateUtils.getCurrentTime())
            LogUtils.setLogData(ctx, log)
            Result.retry()
        }
    }

    /**
     * Inserts count sample rows whose layoutId and mediaId equal the loop index, with start and
     * end set to the same moment. For example, count 3 gives rows with ids 1, 2 and 3, and count 0
     * or less inserts nothing. doWork never calls this.
     */
    fun insertMultipleProofOfPlayEntities(count: Int) {
        val currentTime = DateUtils.getCurrentTime()

        for (i in 1..count) {
            val proofOfPlay = ProofOfPlayEntity().apply {
                type = "layout"
                scheduleId = 2
                displayId = 2045
                layoutId = i
                mediaId = i
                start = currentTime
                end = currentTime
                tag = ""
                widgetId = 0
            }
            proofOfPlayRepository?.insert(proofOfPlay)
        }
    }
}
