/*
 * A status callback that ignores every status and result it receives.
 */
package com.tornerex.player.online.worker.schedule

internal object MediaStatusListener : (String, Boolean) -> Unit {

    override fun invoke(
        status: String,
        result: Boolean
    ) = Unit
}
