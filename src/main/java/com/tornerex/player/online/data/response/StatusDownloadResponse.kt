/*
 * Holds a Gson-mapped response of three nullable strings; note the capitalized
 * "MediaInventoryStatus" JSON key, unlike the others.
 */
package com.tornerex.player.online.data.response

import com.google.gson.annotations.SerializedName

data class StatusDownloadResponse(
    @SerializedName("hardwareKey"   ) val hardwareKey   : String?,
    @SerializedName("MediaInventoryStatus") val mediaInventoryStatus: String?,
    @SerializedName("status"        ) val status        : String?
)
