/*
 * Carries an RSS payload for one layout, with untyped data that Gson fills as generic maps, lists
 * or primitives.
 */
package com.tornerex.player.online.data.response

import com.google.gson.annotations.SerializedName

data class RssResponse(
    @SerializedName("layoutId") val layoutId: Int?,
    @SerializedName("data") val data: Any? = Any(),
    @SerializedName("fileName") val fileName: String?,
)
