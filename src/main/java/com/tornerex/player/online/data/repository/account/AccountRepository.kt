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
    suspend fun requestRegister(deviceId: String, isCMS: Boolean, cmsURL: String): TornerexResponse<RegisterOnline>

    suspend fun requestDeviceId(
        partMap: Map<String, @JvmSuppressWildcards RequestBody>
    ): TornerexResponse<DeviceIdModel>

    suspend fun requestStatusDownload(
        layoutId: RequestBody,
        hardWareKey: RequestBody,
    ): TornerexResponse<StatusDownload>

    suspend fun requestScreenShot(
        file: Map<String, @JvmSuppressWildcards RequestBody>
    ): TornerexResponse<ScreenShot>

    /**
     * Only hardWareKey and version are required. The display id and coordinates default to null
     * when a caller omits them.
     */
    suspend fun requestSchedule(
        hardWareKey: RequestBody,
        version: RequestBody,
        displayId: RequestBody? = null,
        latitude: RequestBody? = null,
        longitude: RequestBody? = null,
    ): TornerexResponse<Scheduled>
}
