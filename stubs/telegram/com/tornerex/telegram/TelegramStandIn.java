// Stand-in for the Telegram Bot API server (https://api.telegram.org/bot<token>/...): HTTPS on 127.0.0.1 with a
// self-signed certificate for api.telegram.org, answering getUpdates, sendMessage and deleteWebhook. It hands out
// the updates a run gives it (addUpdate) and keeps every message it is sent.
//
// The app's URLs stay as written: the JVM that runs the app maps api.telegram.org to 127.0.0.1
// (-Djdk.net.hosts.file=src/test/resources/stand-in-hosts) and trusts a keystore made with keytool, by
// scripts/android-build.py (<build dir>/stand-in.p12, also for the Firebase stand-in) or ensureKeystore (-Djavax.net.ssl.trustStore=<keystore>
// -Djavax.net.ssl.trustStorePassword=changeit, both in surefire's argLine); the URLs name no port, so it listens on 443.
//   getUpdates     GET/POST, offset: updates with update_id < offset are acknowledged and dropped, the rest returned
//   sendMessage    GET/POST, chat_id, text, message_thread_id, ... (query or form body): kept, see sentMessages()
//   deleteWebhook  answers ok
// A wrong token gets 401, an unknown method 404, like the real server.
// Start: java stubs/telegram/com/tornerex/telegram/TelegramStandIn.java --port 443 --keystore FILE --token T [--store DIR]
//   each stdin line "<chatId> <text>" becomes an update; each message sent is printed and appended to DIR/sent.jsonl.
package com.tornerex.telegram;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class TelegramStandIn {

    public static final String HOST = "api.telegram.org";
    public static final String KEYSTORE_PASSWORD = "changeit";

    private final String token;
    private final List<String[]> updates = new ArrayList<>(); // {update_id, chat id, text, message_id}
    private final List<Map<String, String>> sent = new ArrayList<>();
    private final List<Long> offsets = new ArrayList<>();
    private long nextUpdateId = 1;
    private long nextMessageId = 1;
    private Path store;
    private HttpsServer server;
    private ExecutorService executor;

    public TelegramStandIn(String token) {
        this.token = token;
    }

    /** Makes a PKCS12 keystore at file with keytool (a self-signed certificate for api.telegram.org), unless it exists. */
    public static Path ensureKeystore(Path file) throws IOException, InterruptedException {
        if (Files.isRegularFile(file)) return file;
        Files.createDirectories(file.toAbsolutePath().getParent());
        Path keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool");
        Process p = new ProcessBuilder(keytool.toString(), "-genkeypair", "-alias", "telegram-stand-in",
                "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=" + HOST,
                "-ext", "SAN=dns:" + HOST + ",ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", file.toString(), "-storepass", KEYSTORE_PASSWORD, "-keypass", KEYSTORE_PASSWORD)
                .redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
        return file;
    }

    /** Starts HTTPS on 127.0.0.1:port (0 = any free port) with the key in keystore (see ensureKeystore); waits while the port is taken. */
    public TelegramStandIn start(int port, Path keystore) throws Exception {
        server = bind(port, keystore);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "telegram-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    /** An HTTPS server on 127.0.0.1:port with the key in keystore, not yet started; the Firebase stand-in binds with it too. */
    public static HttpsServer bind(int port, Path keystore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, KEYSTORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, KEYSTORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = null;
        // Another JVM on this machine (a parallel test run) may hold the port for a while: wait up to a minute for it.
        for (long deadline = System.currentTimeMillis() + 60_000; server == null; ) {
            try {
                server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline) throw e;
                Thread.sleep(200);
            }
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        return server;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Queues a text message from chatId as the next update and returns its update_id. */
    public synchronized long addUpdate(long chatId, String text) {
        long id = nextUpdateId++;
        updates.add(new String[] {String.valueOf(id), String.valueOf(chatId), text, String.valueOf(nextMessageId++)});
        return id;
    }

    /** The updates not yet acknowledged by an offset, as their update_ids. */
    public synchronized List<Long> pendingUpdateIds() {
        List<Long> ids = new ArrayList<>();
        for (String[] u : updates) ids.add(Long.parseLong(u[0]));
        return ids;
    }

    /** The offset of each getUpdates call (null when none was given), oldest first. */
    public synchronized List<Long> offsets() {
        return new ArrayList<>(offsets);
    }

    /** Each sendMessage accepted, as its parameters (chat_id, text, message_thread_id, ...), oldest first. */
    public synchronized List<Map<String, String>> sentMessages() {
        return new ArrayList<>(sent);
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            }
            int slash = path.indexOf('/', 1);
            if (!path.startsWith("/bot") || slash < 0) {
                send(ex, 404, error(404, "Not Found"));
            } else if (!path.substring(4, slash).equals(token)) {
                send(ex, 401, error(401, "Unauthorized"));
            } else {
                String method = path.substring(slash + 1);
                if (method.equalsIgnoreCase("getUpdates")) {
                    send(ex, 200, getUpdates(params.get("offset")));
                } else if (method.equalsIgnoreCase("sendMessage")) {
                    sendMessage(ex, params);
                } else if (method.equalsIgnoreCase("deleteWebhook")) {
                    send(ex, 200, "{\"ok\":true,\"result\":true,\"description\":\"Webhook is already deleted\"}");
                } else {
                    send(ex, 404, error(404, "Not Found"));
                }
            }
        }
    }

    private synchronized String getUpdates(String offsetParam) {
        Long offset = offsetParam == null ? null : Long.parseLong(offsetParam);
        offsets.add(offset);
        if (offset != null) updates.removeIf(u -> Long.parseLong(u[0]) < offset);
        long date = System.currentTimeMillis() / 1000;
        StringBuilder json = new StringBuilder("{\"ok\":true,\"result\":[");
        for (int i = 0; i < updates.size(); i++) {
            String[] u = updates.get(i);
            if (i > 0) json.append(',');
            json.append("{\"update_id\":").append(u[0]).append(",\"message\":{\"message_id\":").append(u[3])
                    .append(",\"chat\":{\"id\":").append(u[1]).append(",\"type\":\"supergroup\"},\"date\":")
                    .append(date).append(",\"text\":").append(q(u[2])).append("}}");
        }
        return json.append("]}").toString();
    }

    private void sendMessage(HttpExchange ex, Map<String, String> params) throws IOException {
        String chatId = params.get("chat_id");
        String text = params.get("text");
        if (chatId == null || chatId.isEmpty()) {
            send(ex, 400, error(400, "Bad Request: chat not found"));
            return;
        }
        if (text == null || text.isEmpty()) {
            send(ex, 400, error(400, "Bad Request: message text is empty"));
            return;
        }
        long messageId;
        synchronized (this) {
            sent.add(params);
            messageId = nextMessageId++;
        }
        if (store != null) {
            StringBuilder line = new StringBuilder("{");
            params.forEach((k, v) -> line.append(line.length() > 1 ? "," : "").append(q(k)).append(':').append(q(v)));
            Files.writeString(store.resolve("sent.jsonl"), line.append("}\n"), StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            System.out.println("sendMessage " + params);
        }
        send(ex, 200, "{\"ok\":true,\"result\":{\"message_id\":" + messageId + ",\"chat\":{\"id\":" + chatId
                + "},\"date\":" + System.currentTimeMillis() / 1000 + ",\"text\":" + q(text) + "}}");
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String error(int code, String description) {
        return "{\"ok\":false,\"error_code\":" + code + ",\"description\":" + q(description) + "}";
    }

    public static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static String q(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
            }
        }
        return b.append('"').toString();
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) opts.put(args[i], args[i + 1]);
        if (!opts.containsKey("--keystore") || !opts.containsKey("--token")) {
            System.err.println("usage: TelegramStandIn --port 443 --keystore FILE --token T [--store DIR]");
            System.exit(2);
        }
        TelegramStandIn telegram = new TelegramStandIn(opts.get("--token"));
        telegram.store = Paths.get(opts.getOrDefault("--store", "telegram-store"));
        Files.createDirectories(telegram.store);
        Path keystore = ensureKeystore(Paths.get(opts.get("--keystore")));
        telegram.start(Integer.parseInt(opts.getOrDefault("--port", "443")), keystore);
        System.out.println("Telegram stand-in on https://127.0.0.1:" + telegram.port() + " keystore="
                + keystore.toAbsolutePath() + " store=" + telegram.store.toAbsolutePath());
        Runtime.getRuntime().addShutdownHook(new Thread(telegram::stop));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.trim().split("\\s+", 2);
            if (parts.length == 2) System.out.println("update " + telegram.addUpdate(Long.parseLong(parts[0]), parts[1]));
        }
        Thread.currentThread().join();
    }
}
