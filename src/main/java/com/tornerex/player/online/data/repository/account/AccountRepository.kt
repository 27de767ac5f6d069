/*
 * Declares the suspend calls a device uses for registration, device id lookup, download status,
 * screenshot upload and schedule requests, each returning a TornerexResponse that wraps a domain
 * model.
 */
package com.tornerex.player.online.data.repository.account

import com.tornerex.player.online.domain.model.DeviceIdModel
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.domain.model.Scheduled
import com.tornerex.player.online.domain.model.ScreenShot
import com.tornerex.player.online.domain.model.StatusDownload
import com.tornerex.player.online.network.TornerexResponse
import okhttp3.RequestBody

interface AccountRepository {
    suspend fun requestRegister(request: String, isCloud: Boolean, baseUrl: String): TornerexResponse<RegisterOnline>

    suspend fun requestDeviceId(
        partMap: Map<String, @JvmSuppressWildcards RequestBody>
    ): TornerexResponse<DeviceIdModel>

    suspend fun requestStatusDownload(
        hardwareKey: RequestBody,
        status: RequestBody,
    ): TornerexResponse<StatusDownload>

    suspend fun requestScreenShot(
        map: Map<String, @JvmSuppressWildcards RequestBody>
    ): TornerexResponse<ScreenShot>

    /**
     * Only hardwareKey and currentLayoutId are required. The app version, running flag and MAC
     * address default to null when a caller omits them.
     */
    suspend fun requestSchedule(
        hardwareKey: RequestBody,
        currentLayoutId: RequestBody,
        versionApp: RequestBody? = null,
        isAppsRunning: RequestBody? = null,
        macAddress: RequestBody? = null,
    ): TornerexResponse<Scheduled>
}
