/*
 * Declares the Retrofit call that uploads proof-of-play data as multipart parts.
 */
package com.tornerex.player.online.data.remote.api

import com.tornerex.player.online.data.response.ApiResponse
import com.tornerex.player.online.data.response.POPResponse
import okhttp3.RequestBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

/**
 * Retrofit interface to the DSS API endpoints.
 */
interface ProofOfPlayApi {

    /**
     * Each map entry is sent as a part named by its key, and the reply comes wrapped in
     * ApiResponse.
     */
    @Multipart
    @POST("dss/apix/pop")
    suspend fun requestPop(
        @Header("Authorization") encodedAuth: String,
        @PartMap requestBody: Map<String, @JvmSuppressWildcards RequestBody>
    ): ApiResponse<POPResponse>
}
