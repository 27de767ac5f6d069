/*
 * Maps a POPResponse's id and status into a PopModel, passing each through orNull.
 */
package com.tornerex.player.online.data.mapper

import com.tornerex.player.online.data.response.POPResponse
import com.tornerex.player.online.domain.model.PopModel
import com.tornerex.player.online.utils.ext.orNull

fun POPResponse.toPop(): PopModel {
    return PopModel(
        id = id.orNull(),
        status = status.orNull()
    )
}
