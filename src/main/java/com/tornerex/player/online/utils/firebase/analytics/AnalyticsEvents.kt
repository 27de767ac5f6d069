/*
 * Pairs an analytics event name with its parameters, which default to an empty map.
 */
package com.tornerex.player.online.utils.firebase.analytics

data class AnalyticsEvents (
    val eventName: String,
    val params: Map<String, Any> = emptyMap()
)
