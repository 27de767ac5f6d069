/*
 * Gson envelope of the DSS replies that carry a success flag and a message around their payload
 * (error-log upload, proof of play).
 */
package com.tornerex.player.online.data.response

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: T?
)
