/*
 * Fetches a schedule from AccountApi on the injected dispatcher and wraps the outcome in
 * TornerexResponse. The bearer header is built on each call, the response's success field picks
 * Error or Success, and any thrown exception is converted by toError, so callers never receive an
 * exception from this method.
 */
package com.tornerex.player.online.data.repository

import com.tornerex.player.online.data.mapper.toScheduled
import com.tornerex.player.online.data.remote.api.AccountApi
import com.tornerex.player.online.domain.model.Scheduled
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.NetworkUtils
import com.tornerex.player.online.utils.error.toError
import com.tornerex.player.online.utils.ext.orNull
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class ScheduleRepositoryImpl @Inject constructor(
    private val api: AccountApi,
    private val ioDispatcher: CoroutineDispatcher
) :
    ScheduleRepository {
    override suspend fun requestSchedule(
        hardWareKey: RequestBody,
        currentLayoutId: RequestBody,
    ): TornerexResponse<Scheduled> = withContext(ioDispatcher) {
        try {
            val bearer = "Bearer " + NetworkUtils.tokenBearer
            val response = api.requestScheduleNew(bearer, hardWareKey, currentLayoutId)
            response.schedule
            // Only the exact string "error" yields Error. Any other value, including null, is
            // mapped to Success through toScheduled.
            if (response.success == "error") {
                return@withContext TornerexResponse.Error(response.description.orNull())
            } else {
                return@withContext TornerexResponse.Success(response.toScheduled())
            }
        } catch (e: Exception) {
            return@withContext e.toError()
        }
    }
}
