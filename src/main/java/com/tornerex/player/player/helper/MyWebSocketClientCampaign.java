package com.tornerex.player.player.helper;

import com.tornerex.player.online.utils.LogUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URI;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class MyWebSocketClientCampaign {
    public WebSocketClient mWebSocketClient;
    /**
     * Static and so shared by all instances. It becomes true on open and on every message, and
     * false on close or error.
     */
    public static boolean isConnectedG = false;

    /**
     * No-op default, so the callbacks can fire before a listener is set.
     */
    public MyWebSocketClientListener myWebSocketClientListener = (msg, state, code) -> {};

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface MyWebSocketClientListener {
        void setReceiveMessage(String msg, String state, int code);
    }
    public interface RunningTextSocketClientListener {
        void setReceiveMessage(String message, String status, int code);
    }

    public void setMyWebSocketClientListener(MyWebSocketClientListener myWebSocketClientListener) {
        this.myWebSocketClientListener = myWebSocketClientListener;
    }

    /**
     * Builds and connects a new socket on every call and overwrites mWebSocketClient, so later
     * sends and closes act only on the latest socket.
     */
    public void connectWebSocket(String ipAddress, int portTag) {
        URI uri = URI.create("ws://" + ipAddress + ":" + portTag);
        Map<String, String> headers = new HashMap<>();
        mWebSocketClient = new WebSocketClient(uri, headers) {
            public boolean isConnected = false;

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                LogUtils.d("switchLayout", "Socket Open");
                if(!isConnected) {
                    isConnected = true;
                    isConnectedG = true;
                }

                // Every successful open, including each reconnect, reports "Layout_1" with status
                // "success" and code 1.
                myWebSocketClientListener.setReceiveMessage("Layout_1", "success", 1);
            }

            @Override
            public void onMessage(String message) {

                isConnectedG = true;

                LogUtils.d("switchLayout", "Socket OnMessage = " + message);
                myWebSocketClientListener.setReceiveMessage(message, "success", 1);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                isConnected = false;
                isConnectedG = false;
                LogUtils.d("switchLayout", "Socket Close");
                myWebSocketClientListener.setReceiveMessage("onClose", reason, code);
            }

            @Override
            public void onError(Exception ex) {
                isConnected = false;
                isConnectedG = false;
                LogUtils.d("switchLayout", "Socket Error");
                // The reason is the exception's message and the code is its hash code.
                myWebSocketClientListener.setReceiveMessage("onError", ex.getMessage(), ex.hashCode());
            }

            public void sendPlayMessage(String playMessage) {
               sendMessage(playMessage);
            }
        };
        mWebSocketClient.connect();
    }

    /**
     * Sends through the underlying connection object only while the socket is open. Otherwise it
     * returns false and the message is dropped.
     */
    public boolean sendMessage(String message) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            mWebSocketClient.getConnection().send(message);
            return true;
        }
        return false;
    }

    public void closeWebSocket() {
        if (mWebSocketClient != null) {
            mWebSocketClient.close();
        }
    }

    /**
     * Stops the executor from taking new tasks; tasks already queued still run.
     */
    public void shutdownExecutor() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }

    public boolean isConnected() {
        return isConnectedG;
    }

    /**
     * Joins every site-local address of every interface, each followed by " || ", so two addresses
     * give "a || b || ". The result is empty when there are none, and a SocketException adds an
     * error line to whatever was already collected.
     */
    public final String getIpAddress() {
        String ipAddress = "";
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> enumInetAddress = networkInterface.getInetAddresses();
                while (enumInetAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumInetAddress.nextElement();
                    if (inetAddress.isSiteLocalAddress()) {
                        ipAddress += inetAddress.getHostAddress() + " || ";
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
            ipAddress += "Something Wrong! " + e.getMessage() + "\n";
        }
        return ipAddress;
    }
}
