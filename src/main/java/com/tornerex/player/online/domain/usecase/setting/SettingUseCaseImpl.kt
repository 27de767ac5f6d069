/*
 * Implements the settings log operations by forwarding each call directly to the settings
 * repository, adding no logic of its own.
 */
package com.tornerex.player.online.domain.usecase.setting

import com.tornerex.player.online.data.local.entity.LogEntity
import com.tornerex.player.online.data.repository.setting.SettingRepository
import javax.inject.Inject

class SettingUseCaseImpl @Inject constructor(private val repository: SettingRepository) :
    SettingUseCase {
    override suspend fun insertLog(logEntity: LogEntity) {
        repository.insertLog(logEntity)
    }

    override suspend fun fetchLogItem(): List<LogEntity>? {
        return repository.getLogItems()
    }

    override suspend fun deleteItemFromId(id: Int) {
        repository.deleteItemFromId(id)
    }

    override suspend fun deleteAll() {
        repository.deleteAll()
    }

    override suspend fun fetchLogItemsLimit5(): List<LogEntity>? {
        // Any cap on the number of items comes from the repository call; nothing filters here.
        return repository.getLogItemsLimit5()
    }
}
