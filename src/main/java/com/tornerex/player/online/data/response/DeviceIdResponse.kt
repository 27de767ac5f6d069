/*
 * Gson model of the reply to a device-id request: the usual status, message, description and
 * error strings, and a result object holding the id the CMS assigned.
 */
package com.tornerex.player.online.data.response

import com.google.gson.annotations.SerializedName

data class DeviceIdResponse(
    @SerializedName("description") val description: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("error") val error: List<String>?,
    @SerializedName("result") val result: DeviceIdItemResponse?
) {
    data class DeviceIdItemResponse(
        @SerializedName("tornerexDeviceId") val tornerexDeviceId: String?
    )
}
