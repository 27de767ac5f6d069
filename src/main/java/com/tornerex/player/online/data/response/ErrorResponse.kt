/*
 * Gson model of the error-log upload's payload: the display and the first and last log ids the
 * server stored. The ids may come as numbers or strings; ErrorLogMapper turns them into Int.
 */
package com.tornerex.player.online.data.response

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("displayId") val displayId: String?,
    @SerializedName("startId") val startId: String?,
    @SerializedName("endId") val endId: String?
)
