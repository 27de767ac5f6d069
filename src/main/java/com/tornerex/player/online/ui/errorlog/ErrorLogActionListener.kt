/*
 * Callback contract for reporting an error message together with the class that logged it.
 */
package com.tornerex.player.online.ui.errorlog

interface ErrorLogActionListener {
    fun onErrorLogged(source: String, message: String)
}
