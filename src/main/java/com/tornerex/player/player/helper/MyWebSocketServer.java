/*
 * Runs a WebSocket server that keeps playback clients in sync. Connections are tracked in the
 * clients list under its own lock, and the UI listener is told when the first client joins and
 * when the last one leaves. A state message wraps a label with the shared playback values
 * (FunctionLibrary.time_playlist, FunctionLibrary.time_residual and
 * PlayListAdapter.currentPosition) as pretty-printed Gson JSON. These messages go out on one
 * worker thread in the order they were queued, while plain text is relayed at once on the caller's
 * thread to every connection the library holds. stop() ends that worker, so no state message can
 * be queued after it.
 */
package com.tornerex.player.player.helper;

import com.google.gson.GsonBuilder;
import com.tornerex.player.player.adapter.PlayListAdapter;
import com.tornerex.player.player.model.SyncPayload;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class MyWebSocketServer extends WebSocketServer {

    public boolean isConnected = false;
    /**
     * With one thread, queued JSON sends leave in submit order and never block the WebSocket
     * callback thread. After stop() shuts it down, further execute calls are rejected with
     * RejectedExecutionException.
     */
    public final ExecutorService sendExec = Executors.newSingleThreadExecutor();
    /**
     * Guarded by synchronizing on the list itself. The send methods iterate the library's
     * getConnections() rather than this list.
     */
    public final List<WebSocket> clients = new ArrayList<>();
    /**
     * Volatile because the server's callback threads read it while it may be set from another
     * thread.
     */
    public volatile ServerUiListener uiListener;

    /**
     * The shutdown sits in finally so the worker is stopped even when super.stop throws or is
     * interrupted.
     */
    @Override
    public void stop(int timeout) throws InterruptedException {
        try {
            super.stop(timeout);
        } finally {
            sendExec.shutdown();
        }
    }

    public interface ServerUiListener {
        void onFirstClientConnected();

        void onAllClientsDisconnected();
    }

    public void setUiListener(ServerUiListener l) {
        uiListener = l;
    }


    public MyWebSocketServer(int port) {
        super(new InetSocketAddress(port));
        // Lost-connection check interval in seconds; peers that stop answering pings are dropped
        // and end up in onClose.
        setConnectionLostTimeout(5); // sec
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        boolean wasEmpty;
        conn.getRemoteSocketAddress().getAddress();

        // Reading wasEmpty and adding the connection happen in one locked step, so two clients
        // joining at once produce only one onFirstClientConnected.
        synchronized (clients) {
            wasEmpty = clients.isEmpty();
            if (!isConnected) {
                isConnected = true;
            }

            clients.add(conn);
        }
        System.out.println("New client connected: " + conn.getRemoteSocketAddress());
        // The listener is called outside the lock, so UI work cannot hold up other connection
        // callbacks.
        if (wasEmpty && uiListener != null) uiListener.onFirstClientConnected();
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        boolean allGone;
        synchronized (clients) {
            clients.remove(conn);
            // allGone is true only on the change from connected to empty. With two clients,
            // closing the first leaves one and nothing fires; closing the second leaves zero and
            // fires once.
            allGone = clients.isEmpty() && isConnected;
            if (allGone) isConnected = false;
        }
        System.out.println("Client disconnected: " + conn.getRemoteSocketAddress());
        if (allGone && uiListener != null) uiListener.onAllClientsDisconnected();
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // "sync_request" and "is_open" get the same answer: a state payload labelled "is_open",
        // sent only to the asking client. Any other text is echoed to every connection, the sender
        // included.
        if ("sync_request".equals(message) || "is_open".equals(message)) {
            sendStateTo(conn, "is_open");
        } else {
            sendPlayMessage(message);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn != null) {
            try {
                conn.close();
            } catch (Exception ignored) {
            }
        }
        if (conn != null) {
            try {
                synchronized (clients) {
                    clients.remove(conn);
                }
            } catch (Exception ignored) {
            }
        }

    }

    public void sendPlayMessage(String message) {
        Collection<WebSocket> cons = getConnections();
        for (WebSocket client : cons) {
            client.send(message);
        }
    }

    public void sendPlayMessageJson(String message) {
        SyncPayload payload =
                new SyncPayload(message, FunctionLibrary.time_playlist, FunctionLibrary.time_residual,
                        PlayListAdapter.currentPosition);

       String json = new GsonBuilder().setPrettyPrinting().create().toJson(payload);

        // The JSON is built before queuing, so it holds the playback values from call time, not
        // send time. A client whose send throws is closed, and the loop goes on with the rest.
        sendExec.execute(() -> {
            for (WebSocket client : getConnections()) {
                try {
                    if (client != null && client.isOpen()) client.send(json);
                } catch (Exception e) {
                    try {
                        client.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        });
    }

    public void sendStateTo(WebSocket client, String message) {
        // A null or closed client is dropped before any JSON is built. The open check is repeated
        // inside the task because the socket can close while the task waits in the queue.
        if (client == null || !client.isOpen()) return;

        SyncPayload payload = new SyncPayload(message, FunctionLibrary.time_playlist, FunctionLibrary.time_residual,
                PlayListAdapter.currentPosition);
        String json = new GsonBuilder().setPrettyPrinting().create().toJson(payload);

        sendExec.execute(() -> {
            try {
                if (client.isOpen()) client.send(json);
            } catch (Exception ignored) {
            }
        });
    }


    public boolean isConnected() {
        return this.isConnected;
    }

}
