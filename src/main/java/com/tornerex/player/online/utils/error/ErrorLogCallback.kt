/*
 * Receives an error-log upload's outcome, which ErrorLogHelper delivers on the main thread.
 */
package com.tornerex.player.online.utils.error

import com.tornerex.player.online.network.TornerexResponse

interface ErrorLogCallback {
    fun onSuccess(result: TornerexResponse.Success<String>)
    fun onError(error: TornerexResponse.Error)
}
