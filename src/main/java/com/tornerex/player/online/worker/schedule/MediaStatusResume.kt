/*
 * Wraps a suspended coroutine so that calling this object resumes it at most once.
 */
package com.tornerex.player.online.worker.schedule

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class MediaStatusResume(
    private val continuation: CancellableContinuation<Unit>
) : () -> Unit {

    override fun invoke() {
        resumeIfActive()
    }

    fun resumeIfActive() {
        // Resuming a continuation that is cancelled or already resumed would throw, so that case
        // is skipped.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
