/*
 * Foreground service that holds a Socket.IO connection to the configured server and shows the connection
 * state in an ongoing notification. onCreate must first create the notification channel, then call
 * startForeground, then open the socket, so a quick connect is not overwritten. Afterwards, the
 * connect and disconnect listeners rewrite
 * that same notification through notify. Callers in the same process bind through LocalBinder to
 * reach the service instance and read its socket. onDestroy disconnects the socket and drops every
 * listener.
 */
package com.tornerex.player.online.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.tornerex.player.R
import com.tornerex.player.online.data.local.preference.TornerexSignPreferences

import io.socket.client.IO
import io.socket.client.Socket

import java.net.URISyntaxException

class SocketIOService : Service() {
    private val TAG = SocketIOService::class.java.simpleName
    /**
     * This is null until createSocketInitialized succeeds, and it stays null if the server URI
     * fails to parse. Only this class can assign it.
     */
    var socket: Socket? = null
        private set
    private val binder = LocalBinder()

    private lateinit var notificationManager: NotificationManager

    companion object {
        const val SERVICE_SOCKET_IO_NAME = "Socket.IO Tornerex Service"
        const val NOTIFICATION_CHANNEL_ID = "SocketIOChannel"
        const val NOTIFICATION_ID = 1
        // The server's URL; without it, the socket_io_url resource (this machine).
        const val KEY_SOCKET_IO_URL = "KEY_SOCKET_IO_URL"
    }

    /**
     * The binder hands back the service object itself, so binding works only for callers in the
     * same process.
     */
    inner class LocalBinder : Binder() {
        fun getService(): SocketIOService {
            return this@SocketIOService
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // This must be assigned before createNotificationChannel or updateNotification read it;
        // reading an unset lateinit property throws.
        notificationManager = getSystemService(NotificationManager::class.java)!!
        createNotificationChannel()

        // Start the service as a foreground service
        showNotification("Connecting to Tornerex Socket.IO server...")
        createSocketInitialized()
    }

    fun createSocketInitialized() {
        try {
            // Configure the Socket.IO connection options
            val options = IO.Options().apply {
                // forceNew gives this socket its own connection instead of sharing a cached one.
                // reconnection makes the client retry after drops.
                forceNew = true
                reconnection = true
            }

            socket = IO.socket(TornerexSignPreferences().pref.getString(KEY_SOCKET_IO_URL, getString(R.string.socket_io_url)), options)

            // EVENT_CONNECT fires again after every automatic reconnect, so the notification
            // returns to the connected text after each drop.
            socket?.on(Socket.EVENT_CONNECT) { args ->
                // Log information upon successful connection
                Log.d(TAG, "EVENT_CONNECT: ${Gson().toJson(args)}")
                updateNotification("Connected to Tornerex Socket.IO server")
            }?.on(Socket.EVENT_DISCONNECT) { args ->
                // Log information upon disconnect
                Log.d(TAG, "EVENT_DISCONNECT: ${Gson().toJson(args)}")
                updateNotification("Disconnected from Tornerex Socket.IO server")
            }

            // Connect to the server once the listeners are on, so the first connect is not missed
            socket?.connect()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnect from the server and turn off the socket
        socket?.disconnect()
        // With no arguments, off removes all listeners, so late callbacks cannot update the
        // notification once the service is gone.
        socket?.off()
    }

    fun createNotificationChannel() {
        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                SERVICE_SOCKET_IO_NAME,
                NotificationManager.IMPORTANCE_LOW
            )
            notificationManager = getSystemService(NotificationManager::class.java)!!
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun showNotification(message: String) {
        val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(SERVICE_SOCKET_IO_NAME)
            .setContentText(message)
            .setSmallIcon(R.mipmap.ic_launcher).build()
        // This promotes the service to the foreground using the notification built above, which
        // makes the system less likely to stop it.
        startForeground(NOTIFICATION_ID, notification)
    }

    fun updateNotification(message: String) {
        val notification = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setContentTitle(SERVICE_SOCKET_IO_NAME)
            .setContentText(message)
            .setSmallIcon(R.mipmap.ic_launcher).build()
        // Reusing NOTIFICATION_ID replaces the foreground notification in place rather than
        // posting a second one.
        notificationManager.notify(NOTIFICATION_ID, notification)
    }
}
