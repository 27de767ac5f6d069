/*
 * Returns every stored error log from the repository unchanged, as a suspending call for callers
 * on a coroutine.
 */
package com.tornerex.player.online.domain.usecase.errorlog

import com.tornerex.player.online.data.local.entity.ErrorLogEntity
import com.tornerex.player.online.data.repository.error.ErrorRepository
import javax.inject.Inject

class GetErrorLogsUseCase @Inject constructor(
    private val errorRepository: ErrorRepository
) {
    suspend operator fun invoke(): List<ErrorLogEntity> {
        return errorRepository.getAllErrorLogs()
    }
}
