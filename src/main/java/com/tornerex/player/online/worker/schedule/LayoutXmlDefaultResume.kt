/*
 * Wraps a suspended coroutine so that calling this object resumes it at most once.
 */
package com.tornerex.player.online.worker.schedule

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class LayoutXmlDefaultResume(
    private val continuation: CancellableContinuation<Unit>
) : () -> Unit {

    override fun invoke() {
        resumeIfActive()
    }

    fun resumeIfActive() {
        // The check skips resuming after cancellation or after an earlier resume, which would
        // otherwise throw.
        if (continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
