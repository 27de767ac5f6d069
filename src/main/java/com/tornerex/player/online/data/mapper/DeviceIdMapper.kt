/*
 * Converts a device-id response into DeviceIdModel, mapping the nested result item through its own
 * toResult overload.
 */
package com.tornerex.player.online.data.mapper

import com.tornerex.player.online.data.response.DeviceIdResponse
import com.tornerex.player.online.domain.model.DeviceIdModel
import com.tornerex.player.online.utils.ext.orNull

fun DeviceIdResponse.toDeviceId(): DeviceIdModel {
    // A missing result becomes a default DeviceIdItem and a missing error list becomes empty, so
    // neither is null in the model.
    return DeviceIdModel(
        description = this.description.orNull(),
        result = this.result?.toResult() ?: DeviceIdModel.DeviceIdItem(),
        status = this.status.orNull(),
        message = this.message.orNull(),
        error = this.error?.map { it } ?: emptyList()
    )
}

fun DeviceIdResponse.DeviceIdItemResponse.toResult(): DeviceIdModel.DeviceIdItem {
    return DeviceIdModel.DeviceIdItem(
        tornerexDeviceId = this.tornerexDeviceId.orNull()
    )
}
