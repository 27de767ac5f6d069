/*
 * Declares suspending Retrofit calls for registration, device ID, download status, screenshots,
 * error logs and schedules. The caller supplies the Authorization header on every call. Each path
 * begins with a slash, so it resolves from the host root and ignores any path on the base URL.
 */
package com.tornerex.player.online.data.remote.api

import com.tornerex.player.online.data.response.ApiResponse
import com.tornerex.player.online.data.response.DeviceIdResponse
import com.tornerex.player.online.data.response.ErrorResponse
import com.tornerex.player.online.data.response.RegisterOnlineResponse
import com.tornerex.player.online.data.response.ScheduledResponse
import com.tornerex.player.online.data.response.ScreenShotResponse
import com.tornerex.player.online.data.response.StatusDownloadResponse
import okhttp3.RequestBody
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Retrofit interface to the DSS API endpoints.
 */
interface AccountApi {

    /**
     * Fills the {request} segment with the given string and returns the registration result.
     */
    @POST("/lic7/syncdroid/{request}")
    suspend fun requestRegisterOnline(
        @Header("Authorization") encodedAuth: String,
        @Path("request") request: String,
    ): RegisterOnlineResponse

    /**
     * Same response type as requestRegisterOnline, posted to the whole URL that the caller passes,
     * so Retrofit takes no path here.
     */
    @POST
    suspend fun requestRegisterOP(
        @Url url: String,
        @Header("Authorization") encodedAuth: String,
    ): RegisterOnlineResponse

    /**
     * Requests the device ID.
     * @param encodedAuth The Authorization header value.
     * @param requestBody The multipart parts, keyed by part name.
     */
    @Multipart
    @POST("/dss/apix/getdeviceid")
    suspend fun requestDeviceId(
        @Header("Authorization") encodedAuth: String,
        @PartMap requestBody: Map<String, @JvmSuppressWildcards RequestBody>
    ): DeviceIdResponse

    /**
     * Sends the hardware key and the status as two named parts of one multipart body.
     */
    @Multipart
    @POST("/dss/apix/statusdownload/update")
    suspend fun requestStatusDownload(
        @Header("Authorization") encodedAuth: String,
        @Part("hardwareKey") hardwareKey: RequestBody,
        @Part("status") status: RequestBody
    ): StatusDownloadResponse

    /**
     * Each map entry becomes one part named by its key. JvmSuppressWildcards keeps the value type
     * as plain RequestBody so that Retrofit accepts the map.
     */
    @Multipart
    @POST("/dss/apix/skrinsut")
    suspend fun requestScreenShot(
        @Header("Authorization") encodedAuth: String,
        @PartMap requestBody: Map<String, @JvmSuppressWildcards RequestBody>
    ): ScreenShotResponse

    /**
     * Unlike the other calls here, the result comes wrapped in ApiResponse.
     */
    @Multipart
    @POST("/dss/errlog/panelodroid")
    suspend fun requestErrorLog(
        @Header("Authorization") bearer: String,
        @Part("hardwareKey") hardwareKey: RequestBody,
        @Part("errLog") errorLog: RequestBody,
        @Part("miscInfo") deviceInfo: RequestBody
    ): ApiResponse<ErrorResponse>

    /**
     * Sends only the hardware key. requestScheduleNew posts to a different path and sends more
     * parts.
     */
    @Multipart
    @POST("/dss/apix/schedule")
    suspend fun requestSchedule(
        @Header("Authorization") encodedAuth: String,
        @Part("hardwareKey") hardwareKey: RequestBody
    ): ScheduledResponse

    /**
     * The last three parts default to null, and Retrofit leaves null parts out of the body, so
     * callers may pass only the hardware key and the layout ID.
     */
    @Multipart
    @POST("/dss/apix/GetSchedule")
    suspend fun requestScheduleNew(
        @Header("Authorization") encodedAuth: String,
        @Part("hardwareKey") hardwareKey: RequestBody,
        @Part("currentLayoutId") currentLayoutId: RequestBody,
        @Part("versionApp") versionApp: RequestBody? = null,
        @Part("isAppsRunning") isAppsRunning: RequestBody? = null,
        @Part("macAddress") macAddress: RequestBody? = null
    ): ScheduledResponse
}
