/*
 * A singly linked node of RequestQueue, holding one layout request's id, mappings, schedule result
 * and withoutMedia flag.
 */
package com.tornerex.player.online.utils.download

import com.tornerex.player.online.domain.model.LayoutMapping
import com.tornerex.player.online.domain.model.Scheduled

class RequestNode(
    val layoutId: String,
    val mappingJson: List<LayoutMapping>,
    val scheduleLayout: Scheduled.Result,
    val withoutMedia : Boolean
) {
    /**
     * Stays null while this node is the tail of the queue.
     */
    var next: RequestNode? = null
}
