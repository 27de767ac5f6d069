/*
 * Contract for posting a request body and receiving layout XML as text.
 */
package com.tornerex.player.online.data.repository.layout.xml

import com.tornerex.player.online.network.TornerexResponse
import okhttp3.RequestBody

interface LayoutRepository {
    suspend fun requestLayoutXml(body: RequestBody): TornerexResponse<String>
}
