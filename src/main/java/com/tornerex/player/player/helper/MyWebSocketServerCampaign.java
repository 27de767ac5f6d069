/*
 * Relays text messages between WebSocket clients, kept in a map keyed by their remote address
 * string. Every message received is sent to all mapped connections, its sender included.
 * isConnected is set on the first open and never cleared in this class. That first open also
 * broadcasts "Layout_1" before the new connection is put in the map.
 */
package com.tornerex.player.player.helper;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class MyWebSocketServerCampaign extends WebSocketServer {

    public boolean isConnected = false;
    public Map<String, WebSocket> hashSet = new ConcurrentHashMap<>();
    public MyWebSocketServerCampaign(int port) {
        super(new InetSocketAddress(port));
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if(!isConnected){
            this.isConnected = true;
            sendPlayMessage("Layout_1");
        }
        String ip = conn.getRemoteSocketAddress().toString();
        // The key is InetSocketAddress.toString(), in host:port form with a leading slash, so a
        // reconnect from the same host on a new port gets its own entry.
        hashSet.put(ip, conn);
        System.out.println("New client connected: hashSet.size() = " + hashSet.size());
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        if(hashSet != null && !hashSet.isEmpty()){
            String ip = conn.getRemoteSocketAddress().toString();
            // The two-argument remove deletes the entry only while it still maps to this conn, so
            // an entry since replaced under the same key survives.
            hashSet.remove(ip, conn);
        }
        System.out.println("Client disconnected: " + conn.getRemoteSocketAddress());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        sendPlayMessage(message);
    }
    @Override
    public void onError(WebSocket conn, Exception ex) {
        if(hashSet != null && !hashSet.isEmpty()){
            String ip = conn.getRemoteSocketAddress().toString();
            hashSet.remove(ip, conn);
        }
    }

    public void sendPlayMessage(String message){
        for (Map.Entry<String ,WebSocket> entry: hashSet.entrySet()) {
            entry.getValue().send(message);
        }
    }

    public boolean isConnected(){
        return this.isConnected;
    }

}
