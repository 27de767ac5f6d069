package com.tornerex.player.online.ui.setting

import android.os.Environment
import com.tornerex.player.TestWorkers
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.player.online.ui.setting.common.FormatSendMessage
import com.tornerex.player.online.ui.setting.common.TornerexDroidData
import com.tornerex.telegram.TelegramStandIn
import java.nio.file.Paths
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowStatFs

// The bot's own URLs (https://api.telegram.org/...) reach the stand-in through surefire's hosts file and trust store.
@RunWith(RobolectricTestRunner::class)
class TelegramBotTest {

    private lateinit var telegram: TelegramStandIn
    private lateinit var prefs: TornerexSignPreferences

    @Before
    fun setUp() {
        // These tests count the bot's messages: a thread left over from an earlier test that dies now must not reach
        // the app's crash handler, which would report it to this chat too (TelegramReportsTest covers that handler).
        Thread.setDefaultUncaughtExceptionHandler(null)
        System.setProperty("TORNEREX_TELEGRAM_TOKEN", TOKEN)
        System.setProperty("TORNEREX_TELEGRAM_ROOM_ID", CHAT.toString())
        System.setProperty("TORNEREX_TELEGRAM_TOPIC_ID", "42")
        telegram = TelegramStandIn(TOKEN)
            .start(443, TelegramStandIn.ensureKeystore(Paths.get(System.getProperty("javax.net.ssl.trustStore"))))
        prefs = TornerexSignPreferences()
        // This display's id is the one the CMS's schedule gives (7).
        TestWorkers.downloadStandInSchedule(RuntimeEnvironment.getApplication())
        prefs.hardwareKey = "HW-7"
        prefs.lastUpdateTelegram = 0
    }

    @After
    fun tearDown() = telegram.stop()

    @Test
    fun answersCommandsForThisDisplayOnlyInItsChat() = runBlocking {
        telegram.addUpdate(CHAT, "/info 7")
        telegram.addUpdate(CHAT, "/storage all")
        telegram.addUpdate(CHAT, "/ping 7")
        telegram.addUpdate(CHAT, "/ping 8")
        telegram.addUpdate(-100999L, "/ping 7")

        TelegramBot().checkUpdatesOnce()

        val replies = telegram.sentMessages()
        assertEquals(listOf(CHAT.toString()), replies.map { it["chat_id"] }.distinct())
        assertEquals(3, replies.size)
        assertTrue(replies[0]["text"]!!.startsWith("[7] ℹ️ *Device Info*\nID: 7\n"))
        assertTrue(replies[0]["text"]!!.endsWith("HW: HW-7"))
        assertTrue(replies[1]["text"]!!.startsWith("[7] 💾 *Storage Status*"))
        assertEquals("[7] Pong! 🏓 ( Device 7 is Online )", replies[2]["text"])
    }

    @Test
    fun storageReplyFollowsTheFreeSpaceOfTheDevicesStorage() = runBlocking {
        // Blocks of 4096 bytes: 25600 free are 100 MB, 51456 free are 201 MB.
        val data = Environment.getDataDirectory()
        ShadowStatFs.registerStats(data, 1_000_000, 25600, 25600)
        telegram.addUpdate(CHAT, "/storage all")
        TelegramBot().checkUpdatesOnce()
        ShadowStatFs.registerStats(data, 1_000_000, 51456, 51456)
        telegram.addUpdate(CHAT, "/storage 7")
        TelegramBot().checkUpdatesOnce()

        assertEquals(listOf("Sisa Memori: 100 MB", "Sisa Memori: 201 MB"), telegram.sentMessages().map { it["text"]!!.lines().last() })
    }

    @Test
    fun offsetAcknowledgesHandledUpdates() = runBlocking {
        telegram.addUpdate(CHAT, "/ping 7")
        telegram.addUpdate(CHAT, "hello all")
        TelegramBot().checkUpdatesOnce()
        assertEquals(2, prefs.lastUpdateTelegram)

        telegram.addUpdate(CHAT, "/ping all")
        TelegramBot().checkUpdatesOnce()

        // The second poll asks from 3 on: updates 1 and 2 are dropped, not answered again.
        assertEquals(listOf(1L, 3L), telegram.offsets())
        assertEquals(3, prefs.lastUpdateTelegram)
        assertEquals(3, telegram.sentMessages().size)
        assertEquals(listOf(3L), telegram.pendingUpdateIds())
    }

    @Test
    fun sendsRegisterMessageToTheChat() = runBlocking {
        TelegramBot().sendMessage(
            FormatSendMessage.buildRegisterMessage(
                title = "Success",
                description = "Registered",
                TornerexDroidData(
                    server = "http://127.0.0.1:8099/",
                    email = "lobby@example.com",
                    license = "LIC-1",
                    displayId = "7",
                    displayName = "Lobby"
                )
            )
        )

        val sent = telegram.sentMessages().single()
        assertEquals(CHAT.toString(), sent["chat_id"])
        assertTrue(sent["text"]!!.startsWith("Success Register To Tornerex Server :"))
        assertTrue(sent["text"]!!.contains("Display Id : 7\nServer  : http://127.0.0.1:8099/\nEmail   : lobby@example.com"))
    }

    private companion object {
        const val TOKEN = "123456:stand-in"
        const val CHAT = -100777L
    }
}
