/*
 * Fetches layout mappings and datasets through LayoutMappingApi on the injected ioDispatcher. Both
 * methods follow one path: a successful response with a body becomes Success, while a null body or
 * a failing status becomes Error with a fixed message, and so does any thrown exception, which
 * carries its own message. Mappings are converted to domain objects; a dataset body is turned back
 * into JSON text.
 */
package com.tornerex.player.online.data.repository.layout.mapping

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tornerex.player.online.data.mapper.toLayoutMapping
import com.tornerex.player.online.data.remote.api.LayoutMappingApi
import com.tornerex.player.online.domain.model.LayoutMapping
import com.tornerex.player.online.network.TornerexResponse
import com.tornerex.player.online.utils.NetworkUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class LayoutMappingRepositoryImpl @Inject constructor(
    private val api: LayoutMappingApi,
    private val ioDispatcher: CoroutineDispatcher
) : LayoutMappingRepository {

    override suspend fun requestLayoutMapping(layoutId: RequestBody) =
        withContext(ioDispatcher) {
            try {
                // The token is read from NetworkUtils on every call, so a token changed there
                // applies to the next request.
                val response = api.fetchLayoutMapping("Bearer ${NetworkUtils.tokenBearer}", layoutId)

                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null) TornerexResponse.Success(body.map { it.toLayoutMapping() })
                    else TornerexResponse.Error("We're sorry, there is something wrong. Please try again!")
                } else {
                    // The status code is appended with no space, so a 404 yields "...Please try
                    // again!Code 404".
                    TornerexResponse.Error("We're sorry, there is something wrong. Please try again!Code ${response.code()}")
                }

            } catch (e: Exception) {
                TornerexResponse.Error(e.localizedMessage ?: "An error occurred")
            }
        }

    override suspend fun requestDataset(
        datasetId: RequestBody,
        fileName: RequestBody
    ): TornerexResponse<Any> = withContext(ioDispatcher) {
        try {
            val response = api.fetchDataset(encodedAuth = "Bearer ${NetworkUtils.tokenBearer}", dataSetIdPart = datasetId, filenamePart = fileName)

            if (response.isSuccessful) {
                val body = response.body()
                if (body != null) {
                    // serializeNulls keeps null fields in the output and pretty printing spreads
                    // it over indented lines, so a body field holding null still appears as
                    // "field": null.
                    val gson: Gson = GsonBuilder().serializeNulls().setPrettyPrinting().create()
                    val json = gson.toJsonTree(body)
                    // The Success value is this String, even though the declared type is Any.
                    val formattedJson = gson.toJson(json)

                    TornerexResponse.Success(formattedJson)
                }
                else TornerexResponse.Error("We're sorry, there is something wrong. Please try again!")
            } else {
                TornerexResponse.Error("We're sorry, there is something wrong. Please try again!Code ${response.code()}")
            }

        } catch (e: Exception) {
            TornerexResponse.Error(e.localizedMessage ?: "An error occurred")
        }
    }
}
