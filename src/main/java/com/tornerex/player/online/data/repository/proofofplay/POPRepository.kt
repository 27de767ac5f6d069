/*
 * Contract for sending proof-of-play data as a map of named request bodies and returning a
 * PopModel.
 */
package com.tornerex.player.online.data.repository.proofofplay

import com.tornerex.player.online.domain.model.PopModel
import com.tornerex.player.online.network.TornerexResponse
import okhttp3.RequestBody

interface POPRepository {
    suspend fun requestPOP(map: Map<String, @JvmSuppressWildcards RequestBody>): TornerexResponse<PopModel>
}
