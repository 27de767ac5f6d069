/*
 * Holds logging entry points with empty bodies, an error formatter that adds a timestamp, caller
 * location and stack trace, and a helper that stores text as a LogEntity row through TornerexDB's
 * log DAO. formatLogMessage relies on getCallerInfo being called directly from it, since the
 * caller is found at a fixed stack depth.
 */
package com.tornerex.player.online.utils

import android.app.Activity
import android.content.Context
import android.util.Log
import com.tornerex.player.online.data.local.database.TornerexDB
import com.tornerex.player.online.data.local.entity.LogEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlin.jvm.JvmStatic

object LogUtils {
    const val dateFormat: String = "yyyy-MM-dd HH:mm:ss.SSS"

    // The logging methods below intentionally do nothing.
    @JvmStatic
    fun i(message: String) {
    }

    @JvmStatic
    fun d(tagName: String, message: String) {
    }

    @JvmStatic
    fun d(className: Activity, message: String) {
    }

    @JvmStatic
    fun d(message: String) {
    }

    @JvmStatic
    fun w(message: String) {
    }

    @JvmStatic
    fun e(tag: String, message: String) {
    }

    @JvmStatic
    fun e(message: String) {
    }

    @JvmStatic
    fun e(message: String, exception: Exception) {
    }

    @JvmStatic
    fun e(tag: String, message: String, exception: Exception) {
    }

    fun formatLogMessage(message: String, exception: Exception): String {
        val timestamp = SimpleDateFormat(dateFormat, Locale.getDefault()).format(Date())
        val stackTrace = Log.getStackTraceString(exception)
        return "$timestamp ${LogUtils::class.java.simpleName} E/${getCallerInfo()} - $message\n$stackTrace"
    }

    fun getCallerInfo(): String {
        // Reads a fixed index of the current thread's stack, so the reported frame shifts if any
        // call is added or removed between here and the code being logged.
        val element = Thread.currentThread().stackTrace[4]
        return "${element.className}.${element.methodName} - ${element.lineNumber}"
    }

    fun setLogData(context: Context, data: String) {
        val logEntity = LogEntity(status = data)
        val logDao = TornerexDB.getDatabase(context).logDao()
        // runBlocking holds the calling thread until the insert finishes.
        runBlocking {
            logDao.insertLog(logEntity)
        }
    }

}
