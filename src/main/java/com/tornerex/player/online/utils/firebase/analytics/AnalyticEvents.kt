/*
 * Holds a constant analytics event name for the device-ID generate click.
 */
package com.tornerex.player.online.utils.firebase.analytics

object AnalyticEvents {
    const val CLICK_GENERATE = "CLICK_GENERATE_DEVICE_ID"
}
