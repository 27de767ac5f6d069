/*
 * Reports fatal uncaught exceptions to Telegram before passing them to the previously installed
 * handler. The stack trace is clipped, wrapped in a Markdown-style message and sent synchronously
 * under a timeout.
 */
package com.tornerex.player.online.worker.telegram

import android.content.Context
import android.util.Log

import com.tornerex.player.online.service.StartupOnBootUpReceiver
import com.tornerex.player.online.ui.setting.TelegramBot
import com.tornerex.player.online.utils.AlarmScheduler
import com.tornerex.player.online.utils.LogUtils

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class TelegramCrashHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler?,
    val telegramBot: TelegramBot,
    val context: Context
) : Thread.UncaughtExceptionHandler {

    /**
     * defaultHandler is called last so the report is attempted first; when defaultHandler is null,
     * handling ends after the report attempt.
     */
    override fun uncaughtException(thread: Thread, exception: Throwable) {
        val fullStackTrace = Log.getStackTraceString(exception)
        // Traces longer than 1500 characters keep their first 1500 plus a truncation marker, so a
        // 4000-character trace becomes 1500 characters and the marker.
        val clippedStackTrace = if (fullStackTrace.length > 1500) {
            fullStackTrace.take(1500) + "\n...[truncated]"
        } else {
            fullStackTrace
        }

        val errorMessage = exception.localizedMessage ?: "Unknown Error"

        val fatalCrashMsg = """
            *Error Message:* $errorMessage
            *Stacktrace Preview:*
            ```text
            $clippedStackTrace
            ```
        """.trimIndent()

        // 1. Ini adalah fungsi suspend
        val crashReportJob = suspend {
            telegramBot.reportAndroidIssue(
                context,
                "🚨 FATAL CRASH - APP FORCE CLOSE 🚨",
                fatalCrashMsg
            )
        }

        // 2. Beri batas maksimal agar aplikasi tidak macet, lalu eksekusi dengan runBlocking
        runBlocking {
            // runBlocking holds the crashing thread until the report finishes or 2500 ms pass. The
            // timeout throws a cancellation exception, and the catch turns it into a log line.
            try {
                withTimeout(2500L) { // Kasih limit maksimal 2.5 detik
                    crashReportJob.invoke()
                }
            } catch (e: Exception) {
                // Jika timeout atau koneksi internet mati, cukup abaikan agar HP tidak macet/freeze
                LogUtils.e("CrashHandler", "Gagal kirim log crash ke Telegram: ${e.message}")
            }
        }

        // The restart broadcast reopens the app a few seconds after the default handler ends it.
        AlarmScheduler.scheduleBroadcast(context, StartupOnBootUpReceiver::class.java, 3000L)
        // 3. Klin dan matikan aplikasi bawaan sistem
        defaultHandler?.uncaughtException(thread, exception)
    }
}
