/*
 * Sends a TornerexIssue to Telegram through TelegramBot, using the issue's title as the report title
 * and the cause text as the body.
 */
package com.tornerex.player.online.utils

import android.content.Context

import com.tornerex.player.online.ui.setting.TelegramBot
import com.tornerex.player.online.utils.error.TornerexIssue
import com.tornerex.player.online.utils.ext.validateEmpty

suspend fun reportToTelegram(
    context: Context,
    tornerexIssue: TornerexIssue,
    cause: String?,
    extraTitle: String = ""
) {
    // A fresh TelegramBot is built for each report; nothing is kept between calls.
    val telegramBot = TelegramBot()

    telegramBot.reportAndroidIssue(
        context = context,
        title = tornerexIssue.title,
        desc = cause ?: "No specific error message provided",  // Gunakan Elvis Operator untuk safe fallback jika cause null
        needHelp = extraTitle.validateEmpty()  // Validasi apakah extraTitle kosong
    )
}
