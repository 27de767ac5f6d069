package com.tornerex.player.online.worker.telegram

import android.os.Looper
import com.tornerex.player.TornerexSignApp
import com.tornerex.player.online.domain.model.RegisterOnline
import com.tornerex.player.online.ui.setting.TelegramBot
import com.tornerex.player.online.worker.utils.WorkManagerUtils
import com.tornerex.telegram.TelegramStandIn
import java.nio.file.Paths
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// The logout and crash reports go through the app's own URLs to the stand-in (surefire's hosts file and trust store).
@RunWith(RobolectricTestRunner::class)
class TelegramReportsTest {

    private lateinit var telegram: TelegramStandIn

    @Before
    fun setUp() {
        System.setProperty("TORNEREX_TELEGRAM_TOKEN", TOKEN)
        System.setProperty("TORNEREX_TELEGRAM_ROOM_ID", CHAT)
        System.setProperty("TORNEREX_TELEGRAM_TOPIC_ID", TOPIC)
        telegram = TelegramStandIn(TOKEN)
            .start(443, TelegramStandIn.ensureKeystore(Paths.get(System.getProperty("javax.net.ssl.trustStore"))))
    }

    @After
    fun tearDown() = telegram.stop()

    @Test
    fun logoutSendsItsMessage() {
        val user = RegisterOnline(
            result = RegisterOnline.Result(
                email = "lobby@example.com", license = "LIC-1", sync = RegisterOnline.Sync(displayId = 7)
            )
        )

        WorkManagerUtils.sendLogoutNotification(TornerexSignApp.context, user)

        val deadline = System.currentTimeMillis() + 20_000
        val isLogout = { m: Map<String, String> -> m["text"]!!.startsWith("Success Logout User :\n") }
        while (telegram.sentMessages().none(isLogout) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val sent = telegram.sentMessages().single(isLogout)
        assertEquals(CHAT, sent["chat_id"])
        assertTrue(sent["text"]!!.contains("Description  : User Logout\nDisplay Id : 7\n"))
        assertTrue(sent["text"]!!.contains("Email   : lobby@example.com\nLicense : LIC-1\n"))
        // The Robolectric device runs SDK 35.
        assertTrue(sent["text"]!!, sent["text"]!!.contains("Version Android : Android 15 (Vanilla Ice Cream)\n"))
    }

    @Test
    fun crashSendsFatalReportAndReachesPreviousHandler() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is TelegramCrashHandler) // installed by TornerexSignApp
        var reached: Throwable? = null
        val crash = IllegalStateException("player exploded")
        val thread = Thread { throw crash }
        thread.uncaughtExceptionHandler =
            TelegramCrashHandler({ _, e -> reached = e }, TelegramBot(), TornerexSignApp.context)

        thread.start()
        thread.join()

        // The app's handler reports any other thread that dies in this JVM meanwhile too: pick this crash's report.
        val sent = telegram.sentMessages().single { it["text"]!!.contains("FATAL CRASH") && it["text"]!!.contains("player exploded") }
        assertEquals(CHAT, sent["chat_id"])
        assertEquals(TOPIC, sent["message_thread_id"])
        assertTrue(sent["text"]!!.contains("Issue: 🚨 FATAL CRASH - APP FORCE CLOSE 🚨"))
        assertTrue(sent["text"]!!.contains("*Error Message:* player exploded"))
        assertSame(crash, reached)
    }

    private companion object {
        const val TOKEN = "123456:stand-in"
        const val CHAT = "-100777"
        const val TOPIC = "42"
    }
}
