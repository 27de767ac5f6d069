/*
 * A first-in, first-out queue of layout requests, built as a singly linked list of RequestNode.
 * Keeping both head and tail pointers lets enqueue append and dequeue remove in constant time,
 * without walking the list. Requests come out in the order they were added. Dequeue returns null
 * once the queue is empty.
 */
package com.tornerex.player.online.utils.download

import com.tornerex.player.online.domain.model.LayoutMapping
import com.tornerex.player.online.domain.model.Scheduled

class RequestQueue {
    private var head: RequestNode? = null
    private var tail: RequestNode? = null

    fun enqueue(layoutId: String, mappingJson: List<LayoutMapping>,  scheduleLayout: Scheduled.Result,withoutMedia:Boolean
    ) {
        val newNode = RequestNode(layoutId, mappingJson, scheduleLayout,withoutMedia)
        // On an empty queue, head and tail both point at the new node.
        if (head == null) {
            head = newNode
            tail = head
        } else {
            tail?.next = newNode
            tail = newNode
        }
    }

    fun dequeue(): RequestNode? {
        // The removed node's next link is not cleared, so it still references the node that
        // followed it.
        val removedNode = head
        head = head?.next
        // Clearing tail when the last node leaves stops the next enqueue from linking onto a node
        // that has already been removed.
        if (head == null) {
            tail = null
        }
        return removedNode
    }

    fun isEmpty(): Boolean {
        return head == null
    }
}
