/*
 * Shows the detached message, waits 1.2 seconds, then navigates to main once.
 */
package com.tornerex.player.online.ui.usb

import com.tornerex.player.R
import kotlinx.coroutines.delay

internal suspend fun UsbReceiverActivity.showDetachedThenNavigate() {
    uiStatus(getString(R.string.label_usb_detached_message))
    delay(1200)
    navigateToMainOnce()
}
