/*
 * Stores a worker's outcome in the app's log table: the message is built for the given class as a
 * success or an error line, with the data appended, and written through LogUtils.setLogData.
 */
package com.tornerex.player.online.worker.schedule.handler

import android.content.Context
import com.tornerex.player.online.data.local.utils.buildErrorMessage
import com.tornerex.player.online.data.local.utils.buildSuccessMessage
import com.tornerex.player.online.utils.LogUtils
import kotlin.reflect.KClass

object LogHandler {

    fun logMessage(context: Context, type: LogType, message: String, data: Any?, kClass: KClass<*>) {
        val log = when (type) {
            LogType.SUCCESS -> kClass.buildSuccessMessage(message, data)
            LogType.ERROR -> kClass.buildErrorMessage(message, data)
        }
        LogUtils.setLogData(context, log)
    }
}
