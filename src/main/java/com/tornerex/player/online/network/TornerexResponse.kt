/*
 * Models the states of a request: Loading and Empty carry nothing, EmptyLayout and Success carry
 * data with optional metadata, and Error carries a message.
 */
package com.tornerex.player.online.network

sealed interface TornerexResponse<out T> {
    object Loading : TornerexResponse<Nothing>

    object Empty : TornerexResponse<Nothing>

    class EmptyLayout<T>(val data: T, val meta: Map<String, Any?> = emptyMap()) :
        TornerexResponse<T>

    class Success<T>(val data: T, val meta: Map<String, Any?> = emptyMap()) :
        TornerexResponse<T>

    open class Error(open val message: String, val meta: Map<String, Any?> = emptyMap()) :
        TornerexResponse<Nothing>
}
