/*
 * Shared singleton error for lost connectivity, whose message toError also matches.
 */
package com.tornerex.player.online.utils.error

import com.tornerex.player.online.network.TornerexResponse

object NoInternetError : TornerexResponse.Error("No Internet")
