/*
 * Keeps a local log table and sends error reports to a remote account API. Every method runs on
 * the injected dispatcher through withContext, so callers may use it from any coroutine. The log
 * methods pass straight through to LogDao. The two request methods build request bodies from a
 * bearer token, a hardware key, the error payload and the device info. They then turn the reply,
 * or any thrown exception, into a TornerexResponse.
 */
package com.tornerex.player.online.data.repository.setting

import android.content.Context
import com.tornerex.player.online.data.local.dao.log.LogDao
import com.tornerex.player.online.data.local.entity.ErrorLogEntity
import com.tornerex.player.online.data.local.entity.LogEntity
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.data.mapper.toError
import com.tornerex.player.online.data.remote.api.AccountApi
import com.tornerex.player.online.domain.model.ErrorLog
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.DeviceInfoUtils
import com.tornerex.player.online.utils.JsonUtils
import com.tornerex.player.online.utils.NetworkUtils
import com.tornerex.player.online.utils.error.toError
import com.tornerex.player.online.utils.ext.orNull
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

class SettingRepositoryImpl @Inject constructor(
    private val context: Context,
    private val logDao: LogDao,
    private val ioDispatcher: CoroutineDispatcher,
    private val api: AccountApi,
) : SettingRepository {

    override suspend fun insertLog(entity: LogEntity) {
        return withContext(ioDispatcher) {
            logDao.insertLog(entity)
        }
    }

    override suspend fun getLogItems(): List<LogEntity> {
        return withContext(ioDispatcher) {
            logDao.getLogItems()
        }
    }

    override suspend fun deleteItemFromId(id: Int) {
        return withContext(ioDispatcher) {
            logDao.deleteLogFromId(id)
        }
    }

    override suspend fun deleteAll() {
        return withContext(ioDispatcher) {
            logDao.deleteAll()
        }
    }

    /**
     * Returns the DAO's latest-logs query, which is capped at five rows by the DAO, not here.
     */
    override suspend fun getLogItemsLimit5(): List<LogEntity> {
        return withContext(ioDispatcher) {
            logDao.getLatestLogsLimit5()
        }
    }

    override suspend fun requestErrorLog(errorLog: String): TornerexResponse<String> {
        return withContext(ioDispatcher) {
            try {
                // with makes the API reply the receiver, so success, message and data below belong
                // to it; the token is read from NetworkUtils on every call, so a newly set token
                // takes effect at once.
                with(
                    api.requestErrorLog(
                        bearer = "Bearer ${NetworkUtils.tokenBearer}",
                        hardwareKey = TornerexSignPreferences().hardwareKey.orNull("").toRequestBody(),
                        errorLog = errorLog.toRequestBody(),
                        deviceInfo = DeviceInfoUtils.getDeviceInfo(context).toString()
                            .toRequestBody()
                    )
                ) {
                    // A failed reply becomes Error with the server message, and a successful reply
                    // also returns that message, as Success data rather than a parsed body.
                    if (!this.success) {
                        TornerexResponse.Error(message.orNull())
                    } else {
                        TornerexResponse.Success(data = message.orNull())
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while building the bodies or making the call is returned as
                // a TornerexResponse instead of propagating to the caller.
                e.toError()
            }
        }
    }

    override suspend fun requestErrorLogMultiple(list: List<ErrorLogEntity>): TornerexResponse<ErrorLog> {
        return withContext(ioDispatcher) {
            try {
                // Unlike requestErrorLog, the payload is the whole entity list serialized by
                // JsonUtils.
                with(
                    api.requestErrorLog(
                        bearer = "Bearer ${NetworkUtils.tokenBearer}",
                        hardwareKey = TornerexSignPreferences().hardwareKey.orNull("")
                            .toRequestBody(),
                        errorLog = JsonUtils.toJsonRequestBody(o = list),
                        deviceInfo = DeviceInfoUtils.getDeviceInfo(context).toString()
                            .toRequestBody()
                    )
                ) {
                    if (!this.success) {
                        TornerexResponse.Error(message.orNull())
                    } else {
                        // A null data falls back to a default ErrorLog, so Success never carries
                        // null here.
                        val error = this.data?.toError() ?: ErrorLog()
                        TornerexResponse.Success(data = error)
                    }
                }
            } catch (exception: Exception) {
                exception.toError()
            }
        }
    }

}
