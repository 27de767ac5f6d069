/*
 * Maps an RssResponse into an RssModel.
 */
package com.tornerex.player.online.data.mapper

import com.tornerex.player.online.data.response.RssResponse
import com.tornerex.player.online.domain.model.RssModel
import com.tornerex.player.online.utils.ext.orNull

fun RssResponse.toRss(): RssModel {
    // A null data payload becomes a bare Any() instance, so data is never null, while layoutId and
    // fileName go through orNull.
    return RssModel(
        layoutId = this.layoutId.orNull(),
        data = this.data ?: Any(),
        fileName = this.fileName.orNull()
    )
}
