/*
 * Maps an exception to a TornerexResponse.Error by checking cases in order. Anything unmatched falls
 * back to a generic Error holding the exception's message.
 */
package com.tornerex.player.online.utils.error

import com.google.gson.Gson
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.ext.orNull
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

fun Exception.toError(): TornerexResponse.Error {
    return try {
        when {
            // An IOException with the same message as NoInternetError maps back to that object.
            // Other IOExceptions continue down the branches.
            this is IOException && this.message == "No Internet" -> NoInternetError
            this is HttpException -> {
                val moshi = Gson()
                val errorBodyStr = response()?.errorBody()?.string()
                // If the body can't be read or parsed, the exception thrown here is caught below
                // and returned as a plain Error.
                val errorResponse = moshi.fromJson(errorBodyStr ?: "", RawHttpError::class.java)

                HttpError(
                    errorResponse.message ?: this.message(),
                    errorResponse.messageTitle ?: "",
                    errorResponse.code ?: code(),
                    errorResponse.data,
                    errorResponse.description.orNull(),
                    errorResponse.status.orNull()
                )
            }
            this is SocketTimeoutException -> TimeOutError
            this is UnknownHostException -> NoInternetError
            else -> TornerexResponse.Error(this.message ?: "")
        }
    } catch (e: Exception) {
        TornerexResponse.Error(e.message ?: "")
    }
}
