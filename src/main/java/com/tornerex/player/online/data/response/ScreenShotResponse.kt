/*
 * Gson model of the reply to a screenshot request, holding only status, message, description and
 * error strings, with no result object.
 */
package com.tornerex.player.online.data.response

import com.google.gson.annotations.SerializedName

data class ScreenShotResponse(
    @SerializedName("description") val description: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("error") val error: List<String>?
)
