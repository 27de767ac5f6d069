/*
 * Uploads an error log to the account API and reports the outcome through an ErrorLogCallback. The
 * public method runs the request on the IO dispatcher in GlobalScope, so no caller can cancel it,
 * then switches to Main before invoking the callback. The private request step never throws:
 * server-side failures and exceptions both come back as TornerexResponse.Error.
 */
package com.tornerex.player.online.utils.error

import android.content.Context
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.data.remote.api.AccountApi
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.DeviceInfoUtils
import com.tornerex.player.online.utils.NetworkUtils
import com.tornerex.player.online.utils.ext.orNull
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

class ErrorLogHelper @Inject constructor(
    private val api: AccountApi,
    @ApplicationContext private val context: Context
) {

    fun requestErrorLogWithCallback(errorLog: String, callback: ErrorLogCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            val response = requestErrorLog(errorLog)
            withContext(Dispatchers.Main) {
                if (response is TornerexResponse.Success) {
                    callback.onSuccess(response)
                } else if (response is TornerexResponse.Error) {
                    callback.onError(response)
                }
            }
        }
    }

    private suspend fun requestErrorLog(error: String): TornerexResponse<String> {
        return try {
            // Sends the bearer token, the hardware key, the error text and the device info as
            // separate request bodies.
            val result = api.requestErrorLog(
                "Bearer " + NetworkUtils.tokenBearer,
                TornerexSignPreferences().hardwareKey.orNull("")
                    .toRequestBody(),
                error.toRequestBody(),
                DeviceInfoUtils.getDeviceInfo(context).toString().toRequestBody()
            )
            // A reply with success false still arrives normally, so its message has to be wrapped
            // as an Error here.
            if (!result.success)
                TornerexResponse.Error(result.message.orNull())
            else
                TornerexResponse.Success(result.message.orNull())
        } catch (e: Exception) {
            // Any exception, including network failures, becomes an Error carrying its message, or
            // empty text if it has none.
            TornerexResponse.Error(e.message ?: "")
        }
    }
}
