/*
 * Declares one suspend call that sends two request bodies and returns a schedule wrapped in
 * TornerexResponse.
 */
package com.tornerex.player.online.data.repository

import com.tornerex.player.online.domain.model.Scheduled
import com.tornerex.player.online.network.TornerexResponse
import okhttp3.RequestBody

interface ScheduleRepository {
    suspend fun requestSchedule(key: RequestBody, id: RequestBody): TornerexResponse<Scheduled>
}
