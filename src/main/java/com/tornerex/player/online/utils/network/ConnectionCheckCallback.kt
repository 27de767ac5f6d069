/*
 * Callback that reports whether a connection check passed, each result carrying a time string.
 */
package com.tornerex.player.online.utils.network

interface ConnectionCheckCallback {
    fun onConnectionCheckSuccess(currentTime: String)
    fun onConnectionCheckFailed(currentTime: String)
}
