/*
 * Maps a screenshot upload response to the domain ScreenShot model.
 */
package com.tornerex.player.online.data.mapper

import com.tornerex.player.online.data.response.ScreenShotResponse
import com.tornerex.player.online.domain.model.ScreenShot
import com.tornerex.player.online.utils.ext.orNull

fun ScreenShotResponse.toScreenShot(): ScreenShot {
    // A null error list becomes an empty list; otherwise its items are copied into a new list.
    return ScreenShot(
        description = description.orNull(),
        status = status.orNull(),
        message = message.orNull(),
        error = error?.map { it }.orEmpty()
    )
}
