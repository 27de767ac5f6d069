// Stand-in for the Socket.IO server that SocketIOService connects to: Engine.IO 4 long-polling with the
// Socket.IO 5 connect handshake on 127.0.0.1, enough for a client to connect, stay connected (pings) and
// see the disconnect when it stops. Start: java stubs/socketio/com/tornerex/socketio/SocketIoStandIn.java [port]
package com.tornerex.socketio;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class SocketIoStandIn {
    private static final long PING_INTERVAL = 2000;
    private static final String SEPARATOR = "\u001e";

    private final Map<String, BlockingQueue<String>> outgoing = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public SocketIoStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/socket.io/", this::handle);
        server.start();
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Drops every open poll, so clients see their transport close. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String sid = param(query, "sid");
        String reply;
        if (sid == null) {
            sid = UUID.randomUUID().toString();
            outgoing.put(sid, new LinkedBlockingQueue<>());
            reply = "0{\"sid\":\"" + sid + "\",\"upgrades\":[],\"pingInterval\":" + PING_INTERVAL
                    + ",\"pingTimeout\":" + PING_INTERVAL + ",\"maxPayload\":1000000}";
        } else if (!outgoing.containsKey(sid)) {
            send(exchange, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            return;
        } else if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String packet : body.split(SEPARATOR)) receive(sid, packet);
            reply = "ok";
        } else {
            reply = poll(sid);
        }
        send(exchange, 200, reply);
    }

    /** Engine.IO packets: 4 message (Socket.IO inside), 3 pong, 1 close. */
    private void receive(String sid, String packet) {
        if (packet.startsWith("40")) {
            // Socket.IO CONNECT: "40" for "/", "40/name," for another namespace; answered with its own sid.
            String namespace = packet.length() > 2 && packet.charAt(2) == '/' ? packet.substring(2, packet.indexOf(',')) + "," : "";
            outgoing.get(sid).add("40" + namespace + "{\"sid\":\"" + UUID.randomUUID() + "\"}");
        } else if (packet.startsWith("1")) {
            outgoing.remove(sid);
        }
    }

    /** Holds the poll until a packet is due, else sends a ping once the interval has passed. */
    private String poll(String sid) {
        BlockingQueue<String> queue = outgoing.get(sid);
        try {
            String first = queue.poll(PING_INTERVAL, TimeUnit.MILLISECONDS);
            if (first == null) return "2";
            List<String> packets = new ArrayList<>(List.of(first));
            queue.drainTo(packets);
            return String.join(SEPARATOR, packets);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "6";
        }
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String param(String query, String name) {
        if (query == null) return null;
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        SocketIoStandIn standIn = new SocketIoStandIn().start(args.length > 0 ? Integer.parseInt(args[0]) : 36963);
        System.out.println("Socket.IO stand-in on " + standIn.url());
    }
}
