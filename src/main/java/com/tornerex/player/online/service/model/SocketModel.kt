/*
 * Gson-mapped payload pairing a nullable integer with a datetime string.
 */
package com.tornerex.player.online.service.model

import com.google.gson.annotations.SerializedName

data class SocketModel(
    @SerializedName("data") val data: Int?,
    @SerializedName("datetime") val datetime: String?
)
