/*
 * Polls and posts to the Telegram Bot API through one Ktor HttpClient, using the bot token, chat
 * id and issue topic id read from NetworkUtils. checkUpdatesOnce fetches updates after the last
 * stored update id, saves each id and passes each update to processMessage. processMessage keeps
 * only messages from the configured chat, splits the text into a command and a target, and answers
 * through replyToBotTornerex when isTargetDevice matches this device. reportAndroidIssue gathers
 * registration and device data into a TornerexDroidData, formats it and posts it to a forum topic
 * through sendMessageToTopic. checkUpdatesOnce closes the shared client when it ends, so other
 * calls on the same instance have to come before it.
 */
package com.tornerex.player.online.ui.setting

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.ui.setting.common.FormatSendMessage
import com.tornerex.player.online.ui.setting.common.TornerexDroidData
import com.tornerex.player.online.utils.DateUtils
import com.tornerex.player.online.utils.LogUtils
import com.tornerex.player.online.utils.NetworkUtils
import com.tornerex.player.online.utils.ext.orNull
import com.tornerex.player.online.utils.ext.validateEmpty
import com.tornerex.player.online.utils.network.MacAddressUtil
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.json.JSONException
import org.json.JSONObject

class TelegramBot() {

    val token = NetworkUtils.tokenTelegram
    val chatId = NetworkUtils.roomIdTelegram
    private var lastUpdateId = 0

    val topicIdTelegramIssue = NetworkUtils.topicIdTelegramIssue
    /**
     * Every request goes through this single client, and its JSON content negotiation ignores
     * unknown keys.
     */
    private val client = HttpClient {
        install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true })
        }
    }

    /**
     * Telegram does not allow getUpdates polling while a webhook is set, so this clears the
     * webhook. It logs the raw body and whether the status was 200.
     */
    suspend fun deleteWebhook() {
        val url = "https://api.telegram.org/bot$token/deleteWebhook"
        client.get(url) {
        }.apply {
            val bodyText = bodyAsText()
            LogUtils.d("Delete Webhook Response: $bodyText")
        }.also {
            LogUtils.d("Delete Webhook Response: ${it.status == HttpStatusCode.OK}")
        }
    }

    /**
     * Posts to the configured chatId with chat_id and text as request parameters. It only logs the
     * status, and a network failure propagates to the caller because nothing here catches it.
     */
    suspend fun sendMessage(message: String) {
        val url = "https://api.telegram.org/bot$token/sendMessage"
        client.post(url) {
            parameter("chat_id", chatId)
            parameter("text", message)
        }
        .also {
            LogUtils.d(" Telegram Response: ${it.status}")
        }
    }

    /**
     * Returns the raw body without an offset, so unlike checkUpdatesOnce it never acknowledges
     * updates.
     */
    suspend fun getUpdates(): String {
        val url = "https://api.telegram.org/bot$token/getUpdates"
        return client.get(url).bodyAsText()
    }

    /**
     * Reads the id from preferences, so this local value shadows the lastUpdateId field.
     */
    suspend fun checkUpdatesOnce() {
        val sharedPref = TornerexSignPreferences()
        val lastUpdateId = sharedPref.lastUpdateTelegram
        try {
            val url = "https://api.telegram.org/bot$token/getUpdates"
            val response = client.get(url) {
                // The offset acknowledges everything already handled: with a stored 500, offset
                // 501 makes Telegram drop updates up to 500 and return only newer ones.
                parameter("offset", lastUpdateId + 1)
            }

            if (response.status == HttpStatusCode.OK) {
                val body = response.bodyAsText()

                val json = JSONObject(body)
                val results = json.getJSONArray("result")

                for (i in 0 until results.length()) {
                    val obj = results.getJSONObject(i)
                    val updateId = obj.getInt("update_id")

                    // The id is saved before processMessage runs. If processing throws, that
                    // update still counts as handled, and the loop stops at the catch. Later
                    // updates in the batch are fetched again on the next call.
                    sharedPref.lastUpdateTelegram = updateId

                    processMessage(obj)
                }
            }
        } catch (e: Exception) {
            LogUtils.e("TelegramBot", "Network/Parsing Error: ${e.message}")
        } finally {
            // Runs on success as well as failure.
            client.close()
        }
    }

    @Throws(JSONException::class)
    suspend fun processMessage(obj: JSONObject) {
        // Updates without a "message" object are ignored. A message without "chat" throws a
        // JSONException.
        val message = obj.optJSONObject("message") ?: return

        val text = message.optString("text").trim()
        val chatObj = message.getJSONObject("chat")
        val senderChatId = chatObj.getLong("id")

        // Only the configured chat can issue commands, and the ids are compared in string form.
        if (senderChatId.toString() != chatId.toString()) return

        val sharedPref = TornerexSignPreferences()

        if (text.isEmpty()) return

        LogUtils.d("TelegramBot", "Processing: $text")

        // "/ping 12" gives command "/ping" and target "12". Text with no second word gives a null
        // target, so no device replies.
        val parts = text.split(Regex("\\s+"))
        val command = parts.getOrNull(0)?.lowercase() ?: return
        val targetId = parts.getOrNull(1)

        // Logic Multi-device
        val myDisplayId = sharedPref.displayId.toString()

        if (isTargetDevice(targetId, myDisplayId)) {
            val replyResult = executeCommand(command, sharedPref)
            // The display id prefix lets several devices answering an "all" command be told apart.
            replyToBotTornerex(senderChatId, "[$myDisplayId] $replyResult")
        }
    }

    /**
     * Failures are logged rather than thrown, so a failed reply does not stop processMessage.
     */
    private suspend fun replyToBotTornerex(targetChatId: Long, text: String) {
        val url = "https://api.telegram.org/bot$token/sendMessage"
        try {
            client.post(url) {
                parameter("chat_id", targetChatId)
                parameter("text", text)
            }
            LogUtils.d("Berhasil membalas ke chat: $targetChatId")
        } catch (e: Exception) {
            LogUtils.e("Gagal kirim balik: ${e.message}")
        }
    }

    /**
     * "ALL" matches every device, "12" matches only display id "12", and null matches none.
     */
    fun isTargetDevice(targetId: String?, myDisplayId: String): Boolean {
        if (targetId == null) return false
        return targetId.equals("all", ignoreCase = true) ||
                targetId.equals(myDisplayId, ignoreCase = true)
    }

    /**
     * Commands match case-insensitively. An unknown command still gets a reply that echoes it
     * back.
     */
    private fun executeCommand(command: String, sharedPref: TornerexSignPreferences): String {
        return when (command.lowercase()) {
            "/start", "hello" -> "Halo! Bot TornerexDroid siap. Gunakan /info, /storage, atau /status."

            "/info" -> {
                "ℹ️ *Device Info*\n" +
                        "ID: ${sharedPref.displayId}\n" +
                        "App Ver: 2.0.0\n" +
                        "Model: ${Build.MODEL}\n" +
                        "HW: ${sharedPref.hardwareKey}"
            }

            "/storage" -> {
                // The free space of the storage that DeviceInfoUtils.getAvailableSpace reads, in whole MB.
                "💾 *Storage Status*\nSisa Memori: ${StatFs(Environment.getDataDirectory().path).availableBytes / (1024 * 1024)} MB"
            }

            "/ping" -> "Pong! 🏓 ( Device ${sharedPref.displayId} is Online )"

            else -> "Maaf, perintah '$command' tidak dikenali."
        }
    }


    /**
     * Falls back to an empty RegisterOnline when no user data is stored. Most fields pass through
     * orNull with "-" as the fallback.
     */
    suspend fun reportAndroidIssue(context: Context, title : String, desc : String, needHelp: String = "") {
        val sharedPref = TornerexSignPreferences()
        val tornerexEntity = TornerexSignPreferences().userData ?: RegisterOnline()
        val androidIssue = TornerexDroidData(
            orNull( sharedPref.dynamicBaseUrl ),
            orNull( tornerexEntity.result.email , "-"),
            orNull( tornerexEntity.result.license, "-" ),
            MacAddressUtil.getMacAddressWithoutPopup(context),
            orNull(tornerexEntity.result.sync.displayId.toString() , "-" ),
            orNull( tornerexEntity.result.displayName , "-"),
            DateUtils.getCurrentTimeRegisterServer(),
            orNull( sharedPref.isRegister , false),
            validateEmpty(needHelp)
        )
        val message = FormatSendMessage.buildIssueReportMessage(title, desc, androidIssue)
        sendMessageToTopic(message)
    }

    /**
     * message_thread_id routes the post into a forum topic of the configured chat, and the topic
     * defaults to the issue topic. Failures are only logged.
     */
    suspend fun sendMessageToTopic(
        message: String,
        topicId: String = topicIdTelegramIssue
    ) {
        val url = "https://api.telegram.org/bot$token/sendMessage"
        LogUtils.d("BotTopic" , "Topic ID : $topicId")
        try {
            val response = client.post(url) {
                parameter("chat_id", chatId)
                parameter("message_thread_id", topicId)
                parameter("text", message)
            }
            LogUtils.d("BotTopic", "Topic Send Response: ${response.status}")
        } catch (e: Exception) {
            LogUtils.e("BotTopic", "Gagal kirim ke topik: ${e.message}")
        }
    }

}
