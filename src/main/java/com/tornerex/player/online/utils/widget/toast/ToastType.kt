package com.tornerex.player.online.utils.widget.toast

/**
 * The type strings that ToastCustom.showCustomToast compares to pick the card colour and icon.
 * Callers read the string as .string or .getString().
 */
enum class ToastType(@JvmField val string: String) {
    TOAST_SUCCESS_DEFAULT("toast_success_default"),
    TOAST_ERROR_DEFAULT("toast_error_default"),
    TOAST_ERROR_CONNECTION("toast_error_connection");

    fun getString(): String = string
}
