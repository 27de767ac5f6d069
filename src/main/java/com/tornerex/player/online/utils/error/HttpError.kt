/*
 * Carries the fields of a parsed HTTP error body as the TornerexResponse.Error that toError builds.
 */
package com.tornerex.player.online.utils.error

import com.tornerex.player.online.network.TornerexResponse

data class HttpError(
    override val message: String,
    val messageTitle: String,
    val code: Int,
    val data: Any?,
    val description: String,
    val status: String
) : TornerexResponse.Error(message)
