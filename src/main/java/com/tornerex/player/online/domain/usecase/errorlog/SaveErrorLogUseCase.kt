/*
 * Stamps a message with the current formatted date-time and stores it as an error log through the
 * repository.
 */
package com.tornerex.player.online.domain.usecase.errorlog

import com.tornerex.player.online.data.local.entity.ErrorLogEntity
import com.tornerex.player.online.data.repository.error.ErrorRepository
import com.tornerex.player.online.utils.DateUtils
import javax.inject.Inject

class SaveErrorLogUseCase @Inject constructor(
    private val repository: ErrorRepository
) {
    suspend operator fun invoke( message: String) {
        // The timestamp is taken at call time, not supplied by the caller.
        val log =
            ErrorLogEntity(errLog = message, dateTime = DateUtils.getCurrentFormattedDateTime())
        repository.insertErrorLog(log)
    }
}
