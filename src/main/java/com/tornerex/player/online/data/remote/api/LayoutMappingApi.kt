/*
 * Declares Retrofit calls that fetch a layout's mapping list and a dataset, using relative paths
 * resolved under the base URL.
 */
package com.tornerex.player.online.data.remote.api

import com.tornerex.player.online.data.response.LayoutMappingResponse
import com.tornerex.player.online.utils.MultiPartUtils
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface LayoutMappingApi {

    /**
     * Posts to the same endpoint as LayoutApi.fetchLayout, but sends mode "mapping" and parses the
     * body as a list.
     */
    @Multipart
    @POST("dss/apix/layout")
    suspend fun fetchLayoutMapping(
        @Header("Authorization") encodedAuth: String,
        @Part("layoutId") layoutIdPart: RequestBody,
        @Part("mode") modePart: RequestBody = MultiPartUtils.createPartFromString("mapping")
    ): Response<List<LayoutMappingResponse>>

    /**
     * Because filenamePart follows a defaulted parameter, callers must name it to keep the default
     * embed value.
     */
    @Multipart
    @POST("dss/apix/dataset")
    suspend fun fetchDataset(
        @Header("Authorization") encodedAuth: String,
        @Part("dataSetId") dataSetIdPart: RequestBody,
        @Part("embed") embedPart: RequestBody = MultiPartUtils.createPartFromString("columns,data"),
        @Part("filename") filenamePart: RequestBody
    ): Response<Any>
}
