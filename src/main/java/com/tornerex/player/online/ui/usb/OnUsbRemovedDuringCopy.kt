/*
 * Forwards a USB removal during copying to the activity's own handler.
 */
package com.tornerex.player.online.ui.usb

internal fun UsbReceiverActivity.onUsbRemovedDuringCopy() {
    handleUsbRemovedDuringCopy()
}
