/*
 * Fetches layout XML on the injected IO dispatcher. It sends the body with a bearer authorization
 * header, converts a non-null response body through XmlUtils and turns every outcome, including
 * thrown exceptions, into a TornerexResponse instead of letting it propagate.
 */
package com.tornerex.player.online.data.repository.layout.xml

import com.tornerex.player.online.data.remote.api.LayoutApi
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.NetworkUtils
import com.tornerex.player.online.utils.XmlUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class LayoutRepositoryImpl @Inject constructor(
    private val api: LayoutApi,
    private val ioDispatcher: CoroutineDispatcher,
) : LayoutRepository {

    override suspend fun requestLayoutXml(
        body: RequestBody
    ): TornerexResponse<String>  = withContext(ioDispatcher) {
        try {
            // The token is fetched on every call and prefixed with the Bearer scheme.
            val authToken = "Bearer " + NetworkUtils.tokenBearer
            val response = api.fetchLayout(authToken, body)
            if (response.isSuccessful) {
                val xmlContent = response.body()
                if (xmlContent != null) {
                    return@withContext TornerexResponse.Success(XmlUtils.convertXmlToString(xmlContent))
                } else {
                    return@withContext TornerexResponse.Error(
                        "We're sorry, there is something wrong. Please try again!")
                }
            } else {
                // Non-2xx responses put the HTTP status code straight after the message text, with
                // no space between them.
                return@withContext TornerexResponse.Error("We're sorry, there is something wrong. " +
                        "Please try again!Code ${response.code()}")
            }
        } catch (e: Exception) {
            // A null localized message falls back to a generic text.
            return@withContext TornerexResponse.Error(e.localizedMessage ?: "An error occurred")
        }
    }
}
