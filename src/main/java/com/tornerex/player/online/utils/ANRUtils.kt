/*
 * Installs an ANR listener on the given watchdog and then starts it. When the watchdog reports a
 * hang, the listener turns the stack of the thread named "main" into text. On Android 11 and later
 * it also logs up to ten recent exit reasons of this app's processes. It then writes the error and
 * that stack to LogUtils and Crashlytics.
 */
package com.tornerex.player.online.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.github.anrwatchdog.ANRWatchDog
import com.tornerex.player.online.utils.firebase.crashlytics.CrashlyticsUtils

object ANRUtils {

    /**
     * Setup ANR WatchDog
     */
    @JvmStatic
    fun setupANRWatchDog(context: Context, anrWatchDog: ANRWatchDog) {
        // The listener is attached before start() at the end, so it is in place when the watchdog
        // begins watching.
        anrWatchDog.setANRListener { error ->
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // Filter to only capture main thread stack trace
            val mainThreads = Thread.getAllStackTraces()
                .filterKeys { it.name == "main" }  // Only get main thread stack trace
                .mapValues { it.value.joinToString("\n") }  // Format into string

            // If no thread named "main" exists, the record carries this fallback text instead of a
            // stack.
            val mainThreadTrace = mainThreads.values.firstOrNull() ?: "Main thread stack trace not available."

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                // Pid 0 asks for the exits of every process of this package, and at most 10
                // entries come back.
                val exitTrace = activityManager.getHistoricalProcessExitReasons(
                    context.packageName,
                    0,
                    10
                ).ifEmpty {
                    null
                }

                exitTrace?.let {
                    for (exitReason in exitTrace) {
                        LogUtils.d(
                            tagName = "CobaaANR",
                            "Reason: ${exitReason.reason} - Description: ${exitReason.description} - Class : ${context.javaClass.simpleName}"
                        )

                        // The record does not depend on exitReason, so it is written once per
                        // reason: three reasons give three identical entries.
                        val dataLog =
                            "[${context.javaClass.simpleName} : Error] { $error ${error.message} , Main Thread Stack Trace: $mainThreadTrace }"

                        LogUtils.setLogData(context = context, data = dataLog)
                    }
                }

            }

            LogUtils.d(
                tagName = "CobaaANR",
                "Reason: ${error.message} Class : ${context.javaClass.simpleName}"
            )

            val errorData =
                "[${context.javaClass.simpleName} : Error] { $error , Main Thread Stack Trace: $mainThreadTrace }"

            LogUtils.setLogData(context = context, data = errorData)

            CrashlyticsUtils.log(message = errorData)
            CrashlyticsUtils.logException(throwable = error)
        }

        anrWatchDog.start()
    }
}
