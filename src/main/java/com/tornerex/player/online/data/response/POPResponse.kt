/*
 * Gson fills this model from a JSON reply holding an id and a nullable status flag.
 */
package com.tornerex.player.online.data.response

import com.google.gson.annotations.SerializedName

data class POPResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("status")
    val status: Boolean?
)
