/*
 * Models a device-ID reply; every field has an empty default, so it builds with no arguments.
 */
package com.tornerex.player.online.domain.model

data class DeviceIdModel(
    val description: String = "",
    val result: DeviceIdItem = DeviceIdItem(),
    val status: String = "",
    val message: String = "",
    val error: List<String> = emptyList()
) {
    data class DeviceIdItem(
        val tornerexDeviceId: String = ""
    )
}
