/*
 * Declares remote requests for a layout's mappings and for a dataset file, each taking okhttp
 * request bodies and wrapping the outcome in TornerexResponse.
 */
package com.tornerex.player.online.data.repository.layout.mapping

import com.tornerex.player.online.domain.model.LayoutMapping
import com.tornerex.player.online.network.TornerexResponse
import okhttp3.RequestBody

interface LayoutMappingRepository {
    suspend fun requestLayoutMapping(layoutId: RequestBody): TornerexResponse<List<LayoutMapping>>

    suspend fun requestDataset(datasetId: RequestBody, fileName: RequestBody): TornerexResponse<Any>
}
