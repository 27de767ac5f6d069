/*
 * Callback that reports whether a connection check passed, a success carrying the MAC address and a failure its message.
 */
package com.tornerex.player.online.utils.network

interface ConnectionCheckCallback {
    fun onConnectionCheckSuccess(macAddress: String)
    fun onConnectionCheckFailed(errorMessage: String)
}
