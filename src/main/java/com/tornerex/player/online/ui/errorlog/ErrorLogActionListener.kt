/*
 * Callback contract for reporting an error message together with its log.
 */
package com.tornerex.player.online.ui.errorlog

interface ErrorLogActionListener {
    fun onErrorLogged(errorMessage: String, errorLog: String)
}
