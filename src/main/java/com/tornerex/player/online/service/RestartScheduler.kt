/*
 * Schedules a one-shot wake-up alarm that broadcasts to StartPlayerReceiver after a delay, and
 * cancels that alarm. Both schedule and cancel build a broadcast PendingIntent with request code 0
 * for the same receiver, so cancel finds the alarm that schedule set. FLAG_UPDATE_CURRENT reuses
 * any existing match, so only one restart alarm is pending at a time. StartPlayerReceiver calls
 * schedule again after each delivery, which makes the alarm repeat while auto-start stays enabled.
 */
package com.tornerex.player.online.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock

object RestartScheduler {
    fun schedule(context: Context, delaySeconds: Long, autoRestart: Boolean) {
        // When autoRestart is false nothing is scheduled, but an alarm that is already pending
        // stays set; only cancel removes it.
        if (!autoRestart) return

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // The trigger time uses the elapsed-realtime clock, so delaySeconds 30 gives now + 30000
        // ms. This clock keeps counting during deep sleep and ignores wall-clock changes.
        val delayMillis = SystemClock.elapsedRealtime() + (delaySeconds * 1000)

        val intent = Intent(context, StartPlayerReceiver::class.java)
        // This is always 1, because the false case returned above.
        intent.putExtra("autoRestart", if (autoRestart) 1 else 0)

        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmManager.canScheduleExactAlarms()
            }

            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                delayMillis,
                pendingIntent
            )
        } catch (e: SecurityException) {
            // If exact alarms are refused, this falls back to an inexact alarm, which the system
            // may deliver later than delayMillis.
            alarmManager.set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                delayMillis,
                pendingIntent
            )
        }
    }

    fun cancel(context: Context) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // With FLAG_NO_CREATE, this returns null instead of creating a new PendingIntent when none
        // matches. Matching ignores extras, so it finds the one that schedule created.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, StartPlayerReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )

        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent)
            // This also discards the PendingIntent itself, so a later FLAG_NO_CREATE lookup
            // returns null until schedule runs again.
            pendingIntent.cancel()
        }
    }
}
