/*
 * Deletes the stored error logs within a time range through the repository and reports whether any
 * were removed.
 */
package com.tornerex.player.online.domain.usecase.errorlog

import com.tornerex.player.online.data.repository.error.ErrorRepository
import javax.inject.Inject

class DeleteErrorLogsUseCase @Inject constructor(
    private val errorRepository: ErrorRepository
) {
    suspend operator fun invoke(startTime: Long, endTime: Long): Boolean {
        val deletedCount = errorRepository.deleteErrorLogsInRange(startTime, endTime)
        // Zero deleted rows yields false.
        return deletedCount > 0
    }
}
