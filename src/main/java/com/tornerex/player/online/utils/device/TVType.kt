package com.tornerex.player.online.utils.device

/**
 * TV makers that have a vendor SDK of their own. key is matched, ignoring case, against
 * Build.MANUFACTURER; value is the maker's name.
 */
enum class TVType(val key: String, val value: String) {
    TCL("TCL", "TCL")
}
