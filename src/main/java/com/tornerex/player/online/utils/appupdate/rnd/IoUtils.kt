/*
 * Closes a stream or a socket, swallowing any IOException after printing its stack trace. A null
 * argument is ignored.
 */
package com.tornerex.player.online.utils.appupdate.rnd

import java.io.Closeable
import java.io.IOException
import java.net.Socket

object IoUtils {
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun closeQuietly(socket: Socket?) {
        try {
            socket?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
