/*
 * A single shared timeout failure, a TornerexResponse.Error carrying "Time Out".
 */
package com.tornerex.player.online.utils.error

import com.tornerex.player.online.network.TornerexResponse

object TimeOutError : TornerexResponse.Error("Time Out")
