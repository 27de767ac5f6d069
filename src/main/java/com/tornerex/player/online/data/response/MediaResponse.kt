/*
 * Gson fills this model from a JSON media entry, with the same keys as the layout mapping model
 * plus two RSS-related ones.
 */
package com.tornerex.player.online.data.response

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so missing keys arrive as null. The snake_case key "url_rss" lands
 * in urlRss, and isRss stays null unless the JSON supplies it.
 */
data class MediaResponse(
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
    val mediaFileName: String?,
    @SerializedName("isRss")
    val isRss: Boolean?,
    @SerializedName("url_rss")
    val urlRss: String?
)
