/*
 * Polls the Telegram bot once per run on the IO dispatcher, then schedules the next run through
 * WorkManagerUtils, so each run sets up its successor.
 */
package com.tornerex.player.online.worker.telegram

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.ui.setting.TelegramBot
import com.tornerex.player.online.worker.utils.WorkManagerUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TelegramBotWorker(val context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    private val prefs by lazy { TornerexSignPreferences() }

    /**
     * A failed poll returns retry before rescheduling, so the chain then continues only through
     * WorkManager's retry. With the bot disabled the poll is skipped, but the next run is still
     * scheduled.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            if (prefs.isTelegramBot) {
                val telegramBot = TelegramBot()
                telegramBot.checkUpdatesOnce()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext Result.retry()
        }
        try {
            WorkManagerUtils.rescheduleTelegramTask(context)
            return@withContext Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext Result.retry()
        }
    }
}
