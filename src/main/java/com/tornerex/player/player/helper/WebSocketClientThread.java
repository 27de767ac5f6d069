/*
 * Runs a WebSocket client and applies the server's text commands to a VideoView. run() creates and
 * connects the client, then turns its own thread into a looper thread with a Handler. Each
 * incoming message is posted to that Handler, which plays, pauses or rewinds the video there. When
 * the connection opens, the client sends "restart" back to the server. Messages that arrive before
 * the Handler exists are dropped.
 */
package com.tornerex.player.player.helper;

import android.os.Handler;
import android.os.Looper;
import android.widget.VideoView;

import com.tornerex.player.online.utils.LogUtils;

import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketClientThread implements Runnable {
    public final String serverUrl;
    public final VideoView videoView;
    public WebSocketClient webSocketClient;
    public Handler handler;

    public WebSocketClientThread(String serverUrl, VideoView videoView) {
        this.serverUrl = serverUrl;
        this.videoView = videoView;
    }

    @Override
    public void run() {
        URI uri;
        try {
            uri = new URI(serverUrl);
            webSocketClient = new WebSocketClient(uri) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {
                    sendMessage("restart");
                }

                @Override
                public void onMessage(String message) {
                    handleMessage(message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {

                }

                @Override
                public void onError(Exception ex) {

                }
            };
            // connect() returns before the handshake completes, so the looper setup below races
            // with the first incoming messages.
            webSocketClient.connect();

            // Looper.loop() does not return until the looper quits, which keeps this thread alive
            // to run posted commands.
            Looper.prepare();
            handler = new Handler();
            Looper.loop();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public final void handleMessage(String message) {
        if (handler != null) {
            handler.post(() -> {
                // Matching is exact and case-sensitive, and any other text does nothing.
                switch (message) {
                    case "play":
                        videoView.start(); // Memulai pemutaran video
                        LogUtils.d("video object", message);
                        break;
                    case "stop":
                        videoView.pause(); // Menjeda pemutaran video
                        LogUtils.d("video object", message);
                        break;
                    case "restart":
                        videoView.seekTo(0); // Mengatur ulang video ke 0 detik
                        videoView.start(); // Memulai pemutaran video
                        LogUtils.d("video object", message);
                        break;
                }
            });
        }
    }

    public void sendMessage(String message) {
        // Outside an open connection the message is silently discarded.
        if (webSocketClient != null && webSocketClient.isOpen()) {
            webSocketClient.send(message);
        }
    }

    public void closeWebSocket() {
        if (webSocketClient != null) {
            // Nulling the field turns later sendMessage calls into no-ops; the looper started in
            // run() is quit below.
            webSocketClient.close();
            webSocketClient = null;
        }
        if (handler != null) {
            handler.getLooper().quit();
        }
    }
}
