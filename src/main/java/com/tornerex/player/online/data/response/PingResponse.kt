/*
 * Gson parses a ping reply from JSON into this class, and toPing turns it into the domain
 * PingModel.
 */
package com.tornerex.player.online.data.response

import com.google.gson.annotations.SerializedName
import com.tornerex.player.online.domain.model.network.PingModel
import com.tornerex.player.online.utils.ext.orNull

data class PingResponse(
    @SerializedName("host")
    val host: String?,
    @SerializedName("ping")
    val ping: Int?,
    @SerializedName("region")
    val region: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("uptime")
    val uptime: String?,
    @SerializedName("version")
    val version: String?,
) {

    /**
     * Passes host, ping, region, status and timestamp through orNull into PingModel. Uptime and
     * version are parsed but never copied into the model.
     */
    fun toPing() = PingModel(
        host = host.orNull(),
        ping = ping.orNull(),
        region = region.orNull(),
        status = status.orNull(),
        timestamp = timestamp.orNull()
    )
}
