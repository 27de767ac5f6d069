/*
 * An immutable record of one display's server, account, license and registration state; time
 * defaults to DateUtils.currentTimeRegisterServer, read on each construction.
 */
package com.tornerex.player.online.ui.setting.common

import com.tornerex.player.online.utils.DateUtils

data class TornerexDroidData(
    val server: String,
    val email: String,
    val license: String,
    val macAddress: String = "-",
    val displayId: String,
    val displayName: String,
    val time: String = DateUtils.getCurrentTimeRegisterServer(),
    val isRegister: Boolean = false,
    val errorCode: String = ""
)
