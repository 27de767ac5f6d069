package com.tornerex.player.player.helper;

import com.tornerex.player.online.data.local.preference.TornerexSignPreferences;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class MyWebSocketClient {
    public final Object lock = new Object();
    public volatile boolean connecting = false;
    public volatile boolean manualClose = false;
    /**
     * Static, so every instance shares it, and it shows the state last set by any of them.
     */
    public static boolean isConnectedG = false;
    public WebSocketClient mWebSocketClient;
    public final AtomicBoolean disconnectNotified = new AtomicBoolean(false);
    public MyWebSocketClientListener myWebSocketClientListener = (msg, state, code) -> {};
    public RunningTextSocketClientListener runningTextSocketClientListener;

    public final TornerexSignPreferences tornerexSignPreferences = new TornerexSignPreferences();
    public static String isSyncText = "";

    /**
     * The running-text listener gets a no-op default only if sync mode is already set when the
     * instance is built. Otherwise it stays null until the setter is called.
     */
    public MyWebSocketClient() {
        if(isSyncText.equals("is_sync_text"))
            runningTextSocketClientListener = ((msg, state, code) -> {});
    }

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void setMyWebSocketClientListener(MyWebSocketClientListener listener) {
        this.myWebSocketClientListener = listener;
    }
    public void setRunningTextSocketClientListener(RunningTextSocketClientListener runningTextSocketClientListener) {
        this.runningTextSocketClientListener = runningTextSocketClientListener;
    }
    public void connectWebSocket(String ipAddress, int port, String message) {
        synchronized (lock) {
            // A repeat call while a socket is open or still opening returns here, so its message
            // is not sent and no second socket is created.
            if (connecting || (mWebSocketClient != null && mWebSocketClient.isOpen())) {
                return;
            }
            connecting = true;
            manualClose = false;
            disconnectNotified.set(false);
        }
        URI uri = URI.create("ws://" + ipAddress + ":" + port);
        Map<String, String> headers = new HashMap<>();

       mWebSocketClient = new WebSocketClient(uri, headers) {

            {
                // In seconds: the library pings the peer and closes the connection when no answer
                // arrives within this time, which then reaches onClose.
                setConnectionLostTimeout(5);
            }


            @Override
            public void onOpen(ServerHandshake handshakedata) {
                synchronized (lock) {
                    connecting = false;
                    isConnectedG = true;
                    disconnectNotified.set(false);
                }

                // A message starting with "player_total" is never sent to the server. In sync mode
                // it is handed to the running-text listener as if it had been received.
                if (message != null && (!message.isEmpty()) && (!message.startsWith("player_total"))) {
                    try {
                        send(message);
                    } catch (Exception ignored) {
                    }
                }

                if (message != null && message.startsWith("player_total") && isSyncText.equals("is_sync_text"))
                   runningTextSocketClientListener.setReceiveMessage(message, "success", 1);

                if(myWebSocketClientListener!=null)
                myWebSocketClientListener.setReceiveMessage("ws_open", "success", 1);
            }


            @Override
            public void onMessage(String msg) {
                isConnectedG = true;
                if (msg.startsWith("player_total") && isSyncText.equals("is_sync_text"))
                    runningTextSocketClientListener.setReceiveMessage(msg, "success", 1);
                else
                    myWebSocketClientListener.setReceiveMessage(msg, "success", 1);

            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                synchronized (lock) {
                    connecting = false;
                    isConnectedG = false;
                }
                if (manualClose)
                    return;
                // Skipped for deliberate closes. Otherwise whichever of onClose and onError runs
                // first reports the drop.
                notifyDisconnectOnce("onClose", reason, code, message);
            }

            @Override
            public void onError(Exception ex) {
                synchronized (lock) {
                    connecting = false;
                    isConnectedG = false;
                }
                if (manualClose)
                    return;

                 // The code passed on is the exception's hash code. When ex is null, the code is
                 // -1 and the reason "unknown".
                 notifyDisconnectOnce(
                        "onError",
                        ex != null ? ex.getMessage() : "unknown",
                        ex != null ? ex.hashCode() : -1,
                        message
                );
            }

        };
        mWebSocketClient.connect();
    }


    /**
     * compareAndSet lets only the first caller after a connect through. The route depends on the
     * message given to connectWebSocket, not on incoming text, so a player_total connection in
     * sync mode reports drops to the running-text listener.
     */
    public final void notifyDisconnectOnce(String action, String reason, int code, String message) {
        if (!disconnectNotified.compareAndSet(false, true)) {
            return;
        }

            if (message != null && message.startsWith("player_total") && isSyncText.equals("is_sync_text")){
                runningTextSocketClientListener.setReceiveMessage(action, reason, code);
            }
            else{
                myWebSocketClientListener.setReceiveMessage(action, reason, code);
            }
    }

    /**
     * Returns false and drops the message when no socket is open; nothing is queued.
     */
    public boolean sendMessage(String message) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            mWebSocketClient.send(message);
            return true;
        } else {
            return false;
        }
    }

    public void closeWebSocket() {
        // Both flags are set under the lock before close() runs, so the onClose that close()
        // triggers finds them set and returns early. Exceptions from close() are ignored.
        synchronized (lock) {
            manualClose = true;
            connecting = false;
            disconnectNotified.set(true); // có chủ đích tắt => không cần notify disconnect
        }
        if (mWebSocketClient != null) {
            try {
                mWebSocketClient.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads the shared static flag, so the result can come from another instance's connection.
     */
    public boolean isConnected() {
        return isConnectedG;
    }
    public boolean isConnecting() { return connecting; }

    public interface MyWebSocketClientListener
    {
        void setReceiveMessage(String message, String status, int code);
    }
    public interface RunningTextSocketClientListener {
        void setReceiveMessage(String message, String status, int code);
    }

}
