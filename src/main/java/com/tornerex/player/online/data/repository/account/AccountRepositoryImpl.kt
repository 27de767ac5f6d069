/*
 * Wraps the player's remote account calls: registration, schedule fetch, device id, download
 * status reporting and screenshot upload. Each method runs on the injected IO dispatcher, sends a
 * bearer token built from NetworkUtils.tokenBearer, and turns the raw response into a
 * TornerexResponse. The result is Error when the status is "error", Empty or EmptyLayout when the
 * expected payload is missing, and otherwise Success holding the mapped domain model. Exceptions
 * thrown inside a call are caught and turned into a TornerexResponse by toError rather than passed
 * to the caller.
 */
package com.tornerex.player.online.data.repository.account

import android.content.Context
import com.tornerex.player.online.data.mapper.toDeviceId
import com.tornerex.player.online.data.mapper.toRegister
import com.tornerex.player.online.data.mapper.toScheduled
import com.tornerex.player.online.data.mapper.toScreenShot
import com.tornerex.player.online.data.mapper.toStatusDownload
import com.tornerex.player.online.data.remote.api.AccountApi
import com.tornerex.player.online.domain.model.DeviceIdModel
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.domain.model.Scheduled
import com.tornerex.player.online.domain.model.ScreenShot
import com.tornerex.player.online.domain.model.StatusDownload
import com.tornerex.player.online.network.NetworkProvider
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.NetworkUtils
import com.tornerex.player.online.utils.error.toError
import com.tornerex.player.online.utils.ext.orNull
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class AccountRepositoryImpl @Inject constructor(
    private val context: Context,
    private val networkProvider: NetworkProvider,
    private var api: AccountApi,
    private val ioDispatcher: CoroutineDispatcher
) : AccountRepository {

    /**
     * The injected api serves the call when isCloud is true. Otherwise a Retrofit client is built
     * on each call for baseUrl, so a call with isCloud false and some baseUrl sends the same token
     * and body to that host.
     */
    override suspend fun requestRegister(request: String, isCloud : Boolean, baseUrl : String): TornerexResponse<RegisterOnline> =
        withContext(ioDispatcher) {
            try {
                // The token is read at call time, so a new value stored in NetworkUtils applies
                // from the next request on.
                val token = "Bearer ${NetworkUtils.tokenBearer}"
                // The register API for the given base URL is built even when the cloud API is used
                val registerApi = networkProvider.createRetrofitRegister(baseUrl)
                    .create(AccountApi::class.java)
                val response = if (isCloud) {
                    api.requestRegisterOnline(token, request)
                } else {
                    registerApi.requestRegisterOnline(token, request)
                }
                LogUtils.d("CheckValue", "requestRegister: $isCloud")
                // The checks run in order, so a response whose status is "error" yields Error even
                // if it also carries a result. Empty is returned only when the status is not
                // "error" and result is null.
                when {
                    response.status == "error" -> TornerexResponse.Error(response.description.orNull())
                    response.result == null -> TornerexResponse.Empty
                    else -> TornerexResponse.Success(response.toRegister())
                }
            } catch (e: Exception) {
                // Any Exception from building the client, the request or the mapping ends here,
                // and the method still returns a TornerexResponse.
                e.toError()
            }
        }

    /**
     * Each argument is sent as its own request body part, and the nullable parts are passed to the
     * API as they are, including null.
     */
    override suspend fun requestSchedule(
        hardwareKey: RequestBody,
        currentLayoutId: RequestBody,
        versionApp: RequestBody?,
        isAppsRunning: RequestBody?,
        macAddress: RequestBody?
    ): TornerexResponse<Scheduled> =
        withContext(ioDispatcher) {
            try {
                val response = api.requestScheduleNew(
                    "Bearer ${NetworkUtils.tokenBearer}",
                    hardwareKey,
                    currentLayoutId,
                    versionApp,
                    isAppsRunning,
                    macAddress
                )
                when {
                    response.status == "error" -> TornerexResponse.Error(response.description.orNull())
                    // A null or empty schedule does not give a bare Empty. EmptyLayout still
                    // carries the mapped response, so callers keep its other fields when there is
                    // nothing to play.
                    response.schedule.isNullOrEmpty() -> {
                        TornerexResponse.Empty
                        TornerexResponse.EmptyLayout(response.toScheduled())
                    }

                    else -> TornerexResponse.Success(response.toScheduled())
                }
            } catch (e: Exception) {
                e.toError()
            }
        }

    /**
     * The map's keys and bodies go to the API unchanged.
     */
    override suspend fun requestDeviceId(map: Map<String, RequestBody>): TornerexResponse<DeviceIdModel> =
        withContext(ioDispatcher) {
            try {
                val response = api.requestDeviceId("Bearer ${NetworkUtils.tokenBearer}", map)
                when {
                    response.status == "error" -> TornerexResponse.Error(response.description.orNull())
                    response.result == null -> TornerexResponse.Empty
                    else -> TornerexResponse.Success(response.toDeviceId())
                }
            } catch (e: Exception) {
                e.toError()
            }
        }

    override suspend fun requestStatusDownload(
        hardwareKey: RequestBody,
        status: RequestBody
    ): TornerexResponse<StatusDownload> =
        withContext(ioDispatcher) {
            try {
                val response = api.requestStatusDownload(
                    "Bearer ${NetworkUtils.tokenBearer}",
                    hardwareKey,
                    status
                )
                // Unlike registration, the empty case here is decided by a missing status rather
                // than a missing result. Any non-null status other than "error" gives Success.
                when {
                    // The error text comes from mediaInventoryStatus rendered as a string, not
                    // from a description field.
                    response.status == "error" -> TornerexResponse.Error(response.mediaInventoryStatus.toString())
                    response.status == null -> TornerexResponse.Empty
                    else -> TornerexResponse.Success(response.toStatusDownload())
                }
            } catch (e: Exception) {
                e.toError()
            }
        }

    override suspend fun requestScreenShot(map: Map<String, RequestBody>): TornerexResponse<ScreenShot> =
        withContext(ioDispatcher) {
            try {
                val response = api.requestScreenShot("Bearer ${NetworkUtils.tokenBearer}", map)
                when {
                    response.status == "error" -> TornerexResponse.Error(response.description.orNull())
                    // Same order as the status report: "error" first, then a null status as Empty,
                    // and anything else is mapped to ScreenShot.
                    response.status == null -> TornerexResponse.Empty
                    else -> TornerexResponse.Success(response.toScreenShot())
                }
            } catch (e: Exception) {
                e.toError()
            }
        }
}
