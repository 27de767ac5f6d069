/*
 * Declares an empty internal object with no members or behavior.
 */
package com.tornerex.player.online.service

internal object SocketIOServiceApiModelOutline0
