/*
 * Sends proof-of-play data on the IO dispatcher with a bearer header and turns the API envelope
 * into a TornerexResponse. A false success flag becomes an error, and a missing data payload still
 * gives a success holding a default PopModel.
 */
package com.tornerex.player.online.data.repository.proofofplay

import com.tornerex.player.online.data.mapper.toPop
import com.tornerex.player.online.data.remote.api.ProofOfPlayApi
import com.tornerex.player.online.domain.model.PopModel
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.NetworkUtils
import com.tornerex.player.online.utils.error.toError
import com.tornerex.player.online.utils.ext.orNull
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class POPRepositoryImpl @Inject constructor(
    private var api: ProofOfPlayApi,
    private val ioDispatcher: CoroutineDispatcher,
): POPRepository {

    override suspend fun requestPOP(map: Map<String, @JvmSuppressWildcards RequestBody>): TornerexResponse<PopModel> =
        withContext(ioDispatcher) {
            try {
                val authToken = "Bearer " + NetworkUtils.tokenBearer
                val response = api.requestPop(authToken, map)

                // The envelope's success flag, not an HTTP status, decides the outcome here.
                if (!response.success) {
                    return@withContext TornerexResponse.Error(
                        message = response.message.orNull()
                    )
                }

                val popData = response.data?.toPop() ?: PopModel()
                TornerexResponse.Success(popData)
            } catch (e: Exception) {
                // Any exception thrown during the request is passed to toError, and its result is
                // returned.
                e.toError()
            }
        }
}
