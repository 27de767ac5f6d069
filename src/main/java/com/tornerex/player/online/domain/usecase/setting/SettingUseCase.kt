/*
 * Declares suspending operations for adding, listing, limited listing and deleting log entities;
 * list results may be null.
 */
package com.tornerex.player.online.domain.usecase.setting

import com.tornerex.player.online.data.local.entity.LogEntity

interface SettingUseCase {
    suspend fun insertLog(logEntity: LogEntity)

    suspend fun fetchLogItem(): List<LogEntity>?

    suspend fun fetchLogItemsLimit5(): List<LogEntity>?

    suspend fun deleteItemFromId(id: Int)

    suspend fun deleteAll()
}
