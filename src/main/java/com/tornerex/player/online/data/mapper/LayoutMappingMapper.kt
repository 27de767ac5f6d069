/*
 * Copies each LayoutMappingResponse field one to one into a LayoutMapping through orNull, with
 * nothing combined or derived.
 */
package com.tornerex.player.online.data.mapper

import com.tornerex.player.online.data.response.LayoutMappingResponse
import com.tornerex.player.online.domain.model.LayoutMapping
import com.tornerex.player.online.utils.ext.orNull

fun LayoutMappingResponse.toLayoutMapping(): LayoutMapping {
    // Every field keeps the response's name, lowercase mediaid included.
    return LayoutMapping(
        background = this.background.orNull(),
        checksum = this.checksum.orNull(),
        duration = this.duration.orNull(),
        file = this.file.orNull(),
        font = this.font.orNull(),
        layoutId = this.layoutId.orNull(),
        mediaid = this.mediaid.orNull(),
        name = this.name.orNull(),
        type = this.type.orNull(),
        url = this.url.orNull(),
        mediaFileName = this.mediaFileName.orNull()
    )
}
