/*
 * Maps an HTTP error JSON body through Gson; every field is nullable, so keys missing from the
 * body stay null.
 */
package com.tornerex.player.online.utils.error

import com.google.gson.annotations.SerializedName

data class RawHttpError(
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageTitle")
    val messageTitle: String?,
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val data: Any?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("description")
    val description: String?,
)
