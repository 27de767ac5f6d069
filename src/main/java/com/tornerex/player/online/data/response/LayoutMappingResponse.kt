/*
 * Gson fills this model from a JSON object describing one media item mapped into a layout,
 * matching each property to the key named in its SerializedName annotation.
 */
package com.tornerex.player.online.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON leaves that property null instead of
 * failing the parse.
 */
data class LayoutMappingResponse(
    @SerializedName("background")
    val background: Int?,
    @SerializedName("checksum")
    val checksum: String?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("file")
    val file: String?,
    @SerializedName("font")
    val font: Int?,
    @SerializedName("layoutId")
    val layoutId: String?,
    @SerializedName("mediaid")
    val mediaid: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("mediaFileName")
    val mediaFileName: String?
)
