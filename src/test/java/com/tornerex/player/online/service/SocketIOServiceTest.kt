package com.tornerex.player.online.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences
import com.tornerex.socketio.SocketIoStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocketIOServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = SocketIoStandIn().start(0)
    private val service = Robolectric.buildService(SocketIOService::class.java)

    @After
    fun tearDown() {
        service.destroy()
        server.stop()
    }

    /** The text of the service's notification once it reads [text], waiting up to thirty seconds. */
    private fun awaitNotification(text: String): String? {
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        var shown: String? = null
        for (i in 1..300) {
            shown = notifications.getNotification(SocketIOService.NOTIFICATION_ID)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
            if (shown == text) break
            Thread.sleep(100)
        }
        return shown
    }

    @Test
    fun notificationFollowsTheConnectionToTheServer() {
        TornerexSignPreferences().saveString(SocketIOService.KEY_SOCKET_IO_URL, server.url())

        service.create()

        assertEquals("Connecting to Tornerex Socket.IO server...", shadowOf(service.get()).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TEXT))
        assertEquals("Connected to Tornerex Socket.IO server", awaitNotification("Connected to Tornerex Socket.IO server"))
        server.stop()
        assertEquals("Disconnected from Tornerex Socket.IO server", awaitNotification("Disconnected from Tornerex Socket.IO server"))
    }
}
