package com.tornerex.player.online.data.remote.api

import com.tornerex.player.online.utils.MultiPartUtils
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit interface to the DSS API endpoints.
 */
interface LayoutApi {

    /**
     * Requests a layout.
     *
     * @param encodedAuth The Authorization header value.
     * @param layoutIdPart The layout ID as a RequestBody.
     * @param modePart The mode as a RequestBody (default: "xml").
     * Returns the raw Response so the caller can check the status code
     * and read the body.
     */
    @Multipart
    @POST("dss/apix/layout")
    suspend fun fetchLayout(
        @Header("Authorization") encodedAuth: String,
        @Part("layoutId") layoutIdPart: RequestBody,
        @Part("mode") modePart: RequestBody = MultiPartUtils.createPartFromString("xml")
    ): Response<ResponseBody>
}
