/*
 * The warning dialog's options: which of its two buttons DialogWarningUtils.showWarningDialog shows.
 */
package com.tornerex.player.online.utils.widget.dialog

class WarningDialog {
    enum class ButtonVisibility {
        SHOW_ALL,
        SHOW_ONLY_POSITIVE,
        SHOW_ONLY_NEGATIVE
    }
}
