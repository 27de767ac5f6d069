/*
 * Contract for sending error logs, either as one string or as a list of ErrorLogEntity, and for
 * storing, listing and deleting LogEntity items by id or all at once.
 */
package com.tornerex.player.online.data.repository.setting

import com.tornerex.player.online.data.local.entity.ErrorLogEntity
import com.tornerex.player.online.data.local.entity.LogEntity
import com.tornerex.player.online.domain.model.ErrorLog
import com.tornerex.player.online.network.TornerexResponse

interface SettingRepository {

    suspend fun requestErrorLog(errorLog: String): TornerexResponse<String>

    suspend fun insertLog(log: LogEntity)

    suspend fun requestErrorLogMultiple(errorLogs: List<ErrorLogEntity>): TornerexResponse<ErrorLog>

    suspend fun getLogItems(): List<LogEntity>

    suspend fun getLogItemsLimit5(): List<LogEntity>

    suspend fun deleteItemFromId(id: Int)

    suspend fun deleteAll()
}
