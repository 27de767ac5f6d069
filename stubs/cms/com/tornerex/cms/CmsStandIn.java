// Stand-in for the CMS ("DSS API") server that commands the players: it answers on 127.0.0.1 the
// endpoints the app calls, from the content files a run gives it, and keeps what the player sends.
//
// Endpoints (key used by received()/failNext() and for store/<key>.jsonl):
//   register      POST /lic7/syncdroid/{request}          reply: always a refusal naming the licence (a licence check)
//   GetSchedule   POST /dss/apix/GetSchedule (multipart)  reply: content/schedule.json
//   schedule      POST /dss/apix/schedule (multipart)     reply: content/schedule.json
//   layout        POST /dss/apix/layout (layoutId, mode)  mode xml: content/layout-<id>.xml, mode mapping: content/mapping-<id>.json
//   dataset       POST /dss/apix/dataset (dataSetId, ...)  reply: content/dataset-<id>.json
//   getdeviceid   POST /dss/apix/getdeviceid              reply: content/getdeviceid.json, else built from the parts
//   statusdownload POST /dss/apix/statusdownload/update   reply: content/statusdownload.json, else built from the parts
//   skrinsut      POST /dss/apix/skrinsut                  reply: content/skrinsut.json, else built; "android" (Base64) saved as PNG
//   errlog        POST /dss/errlog/panelodroid             reply: content/errlog.json, else the id range of the errLog list
//   pop           POST /dss/apix/pop                       reply: content/pop.json, else the id it was sent
//   media         GET  /media/<file>                       content/media/<file> (Range "bytes=N-" honoured), no token needed
// Every POST needs "Authorization: Bearer <token>" (401 otherwise). "{{BASE_URL}}" in a content text file
// becomes http://127.0.0.1:<port>. Start: java stubs/cms/com/tornerex/cms/CmsStandIn.java --port 8099 --content DIR --store DIR [--token T]
package com.tornerex.cms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CmsStandIn {

    /** Path ending -> endpoint key; register and media are matched by their prefixes. */
    private static final Map<String, String> POST_ENDPOINTS = new LinkedHashMap<>();
    static {
        POST_ENDPOINTS.put("/dss/apix/GetSchedule", "GetSchedule");
        POST_ENDPOINTS.put("/dss/apix/schedule", "schedule");
        POST_ENDPOINTS.put("/dss/apix/layout", "layout");
        POST_ENDPOINTS.put("/dss/apix/dataset", "dataset");
        POST_ENDPOINTS.put("/dss/apix/getdeviceid", "getdeviceid");
        POST_ENDPOINTS.put("/dss/apix/statusdownload/update", "statusdownload");
        POST_ENDPOINTS.put("/dss/apix/skrinsut", "skrinsut");
        POST_ENDPOINTS.put("/dss/errlog/panelodroid", "errlog");
        POST_ENDPOINTS.put("/dss/apix/pop", "pop");
    }
    private static final Pattern SAFE_ID = Pattern.compile("[A-Za-z0-9_.-]+");
    private static final Pattern LOG_ID = Pattern.compile("(?<!\\\\)\"id\"\\s*:\\s*(\\d+)");
    private static final Pattern DISPLAY_ID = Pattern.compile("\"displayId\"\\s*:\\s*(\\d+)");

    private final Path content;
    private final Path store;
    private final String token;
    private final Map<String, List<Map<String, String>>> received = new HashMap<>();
    private final Map<String, Deque<Integer>> failures = new HashMap<>();
    private final AtomicInteger screenshots = new AtomicInteger();
    private HttpServer server;
    private ExecutorService executor;
    private boolean verbose;

    public CmsStandIn(Path content, Path store, String token) {
        this.content = content;
        this.store = store;
        this.token = token;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) and returns this. */
    public CmsStandIn start(int port) throws IOException {
        Files.createDirectories(store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "cms-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the base URL the app is given. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** What the player sent to an endpoint, one map (part name -> text) per accepted request, oldest first. */
    public List<Map<String, String>> received(String endpoint) {
        synchronized (received) {
            return new ArrayList<>(received.getOrDefault(endpoint, List.of()));
        }
    }

    /** The next request to endpoint gets this HTTP status (with a JSON error body) and is not kept. */
    public void failNext(String endpoint, int status) {
        synchronized (failures) {
            failures.computeIfAbsent(endpoint, k -> new ArrayDeque<>()).add(status);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String endpoint = endpointOf(path);
            if (verbose) System.out.println(ex.getRequestMethod() + " " + path + " -> " + endpoint);
            if (endpoint == null) {
                sendJson(ex, 404, error("no such endpoint: " + path));
                return;
            }
            boolean media = endpoint.equals("media");
            String method = ex.getRequestMethod();
            if (media ? !(method.equals("GET") || method.equals("HEAD")) : !method.equals("POST")) {
                sendJson(ex, 405, error("method not allowed"));
                return;
            }
            Integer failure;
            synchronized (failures) {
                Deque<Integer> queue = failures.get(endpoint);
                failure = queue == null ? null : queue.poll();
            }
            if (failure != null) {
                sendJson(ex, failure, error("stand-in failure " + failure));
                return;
            }
            if (!media && !("Bearer " + token).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
                sendJson(ex, 401, error("Unauthorized"));
                return;
            }
            if (media) {
                serveMedia(ex, path.substring(path.indexOf("/media/") + "/media/".length()));
                return;
            }
            Map<String, String> parts = endpoint.equals("register")
                    ? registerRequest(path)
                    : parseMultipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
            answer(ex, endpoint, parts);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, error(String.valueOf(e)));
        }
    }

    static String endpointOf(String path) {
        if (path.contains("/lic7/syncdroid/")) return "register";
        if (path.contains("/media/")) return "media";
        for (Map.Entry<String, String> e : POST_ENDPOINTS.entrySet()) {
            if (path.endsWith(e.getKey())) return e.getValue();
        }
        return null;
    }

    private void answer(HttpExchange ex, String endpoint, Map<String, String> parts) throws IOException {
        switch (endpoint) {
            case "GetSchedule", "schedule" -> {
                keep(endpoint, parts);
                sendFile(ex, "schedule.json", "application/json");
            }
            case "layout" -> {
                keep(endpoint, parts);
                String id = parts.getOrDefault("layoutId", "");
                if ("mapping".equals(parts.get("mode"))) sendFile(ex, "mapping-" + id + ".json", "application/json");
                else sendFile(ex, "layout-" + id + ".xml", "application/xml");
            }
            case "dataset" -> {
                keep(endpoint, parts);
                sendFile(ex, "dataset-" + parts.getOrDefault("dataSetId", "") + ".json", "application/json");
            }
            case "register" -> {
                // A licence server's stand-in: it refuses every licence, whatever the content dir holds.
                keep(endpoint, parts);
                String licence = parts.getOrDefault("license", "");
                sendJson(ex, 200, "{\"status\":\"error\",\"message\":\"Licence refused\",\"description\":"
                        + q("Licence " + licence + " refused: the stand-in server accepts no licence")
                        + ",\"error\":[" + q("licence " + licence + " refused") + "],\"result\":null}");
            }
            case "getdeviceid" -> {
                keep(endpoint, parts);
                sendReply(ex, endpoint, "{\"status\":\"success\",\"message\":\"\",\"description\":\"\",\"error\":[],"
                        + "\"result\":{\"tornerexDeviceId\":" + q(parts.getOrDefault("hardwareKey", "")) + "}}");
            }
            case "statusdownload" -> {
                keep(endpoint, parts);
                sendReply(ex, endpoint, "{\"hardwareKey\":" + q(parts.get("hardwareKey"))
                        + ",\"MediaInventoryStatus\":" + q(parts.get("status")) + ",\"status\":\"success\"}");
            }
            case "skrinsut" -> {
                String b64 = parts.getOrDefault("android", "");
                if (!b64.isEmpty()) {
                    Path dir = Files.createDirectories(store.resolve("screenshots"));
                    Path png = dir.resolve("skrinsut-" + screenshots.incrementAndGet() + ".png");
                    Files.write(png, Base64.getMimeDecoder().decode(b64));
                    parts.put("file", png.toAbsolutePath().toString());
                }
                keep(endpoint, parts);
                sendReply(ex, endpoint, "{\"status\":\"success\",\"message\":\"Screenshot received\","
                        + "\"description\":\"Screenshot received\",\"error\":[]}");
            }
            case "errlog" -> {
                keep(endpoint, parts);
                long start = Long.MAX_VALUE, end = 0;
                Matcher m = LOG_ID.matcher(parts.getOrDefault("errLog", ""));
                while (m.find()) {
                    long id = Long.parseLong(m.group(1));
                    start = Math.min(start, id);
                    end = Math.max(end, id);
                }
                if (start == Long.MAX_VALUE) start = 0;
                sendReply(ex, endpoint, "{\"success\":true,\"status\":\"success\",\"message\":\"Error log received\","
                        + "\"data\":{\"displayId\":" + displayId() + ",\"startId\":" + start + ",\"endId\":" + end + "}}");
            }
            case "pop" -> {
                keep(endpoint, parts);
                sendReply(ex, endpoint, "{\"success\":true,\"status\":\"success\",\"message\":\"Proof of play received\","
                        + "\"data\":{\"id\":" + q(parts.get("id")) + ",\"status\":true}}");
            }
            default -> sendJson(ex, 404, error("no such endpoint"));
        }
    }

    /** The {request} segment, decoded (it arrives URL-encoded, possibly twice), plus its "key=value,..." pairs. */
    private static Map<String, String> registerRequest(String path) {
        String request = path.substring(path.indexOf("/lic7/syncdroid/") + "/lic7/syncdroid/".length());
        for (int i = 0; i < 3 && request.matches("(?s).*%[0-9A-Fa-f]{2}.*"); i++) {
            request = URLDecoder.decode(request, StandardCharsets.UTF_8);
        }
        Map<String, String> parts = new LinkedHashMap<>();
        parts.put("request", request);
        for (String pair : request.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) parts.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return parts;
    }

    /** Splits a multipart/form-data body into part name -> UTF-8 text; later parts of the same name win. */
    static Map<String, String> parseMultipart(String contentType, byte[] body) {
        Map<String, String> parts = new LinkedHashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!b.find()) return parts;
        // ISO-8859-1 maps each byte to one char, so offsets in the text are byte offsets.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int at = text.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (text.startsWith("--", start)) break;
            int next = text.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = text.substring(start, next);
            if (part.startsWith("\r\n")) part = part.substring(2);
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd >= 0) {
                Matcher name = Pattern.compile("(?im)^content-disposition:.*?\\bname=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
                if (name.find()) {
                    byte[] value = part.substring(headerEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                    parts.put(name.group(1), new String(value, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
        return parts;
    }

    private void keep(String endpoint, Map<String, String> parts) throws IOException {
        StringBuilder line = new StringBuilder("{\"receivedAt\":").append(q(Instant.now().toString()));
        for (Map.Entry<String, String> e : parts.entrySet()) {
            line.append(',').append(q(e.getKey())).append(':').append(q(e.getValue()));
        }
        line.append("}\n");
        synchronized (received) {
            received.computeIfAbsent(endpoint, k -> new ArrayList<>()).add(Collections.unmodifiableMap(new LinkedHashMap<>(parts)));
            Files.writeString(store.resolve(endpoint + ".jsonl"), line, StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
    }

    /** content/<endpoint>.json when a run gives one, else the built answer. */
    private void sendReply(HttpExchange ex, String endpoint, String built) throws IOException {
        Path file = content.resolve(endpoint + ".json");
        sendJson(ex, 200, Files.isRegularFile(file) ? readText(file) : built);
    }

    private void sendFile(HttpExchange ex, String name, String type) throws IOException {
        Path file = content.resolve(name);
        if (!SAFE_ID.matcher(name).matches() || !Files.isRegularFile(file)) {
            sendJson(ex, 404, error("not found: " + name));
            return;
        }
        send(ex, 200, type, readText(file).getBytes(StandardCharsets.UTF_8));
    }

    private void serveMedia(HttpExchange ex, String name) throws IOException {
        Path dir = content.resolve("media").toAbsolutePath().normalize();
        Path file = dir.resolve(URLDecoder.decode(name, StandardCharsets.UTF_8)).normalize();
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
            sendJson(ex, 404, error("not found: " + name));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        String range = ex.getRequestHeaders().getFirst("Range");
        Map<String, String> request = new LinkedHashMap<>();
        request.put("file", name);
        if (range != null) request.put("range", range);
        keep("media", request);
        int from = 0;
        Matcher m = Pattern.compile("bytes=(\\d+)-").matcher(range == null ? "" : range);
        if (m.find()) {
            from = Integer.parseInt(m.group(1));
            if (from >= bytes.length) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(ex, 416, "application/octet-stream", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        String type = Files.probeContentType(file);
        byte[] rest = from == 0 ? bytes : Arrays.copyOfRange(bytes, from, bytes.length);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            ex.sendResponseHeaders(from == 0 ? 200 : 206, -1);
            return;
        }
        send(ex, from == 0 ? 200 : 206, type == null ? "application/octet-stream" : type, rest);
    }

    private String readText(Path file) throws IOException {
        return Files.readString(file, StandardCharsets.UTF_8).replace("{{BASE_URL}}", "http://127.0.0.1:" + port());
    }

    /** The displayId that content/schedule.json gives the display, or 0. */
    private int displayId() {
        try {
            Path schedule = content.resolve("schedule.json");
            Matcher m = DISPLAY_ID.matcher(Files.isRegularFile(schedule) ? Files.readString(schedule) : "");
            return m.find() ? Integer.parseInt(m.group(1)) : 0;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String error(String message) {
        return "{\"status\":\"error\",\"success\":false,\"message\":" + q(message) + ",\"description\":" + q(message) + ",\"error\":[" + q(message) + "]}";
    }

    private static void sendJson(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** A JSON string literal, or null. */
    static String q(String s) {
        if (s == null) return "null";
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                default -> {
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
            }
        }
        return sb.append('"').toString();
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> opts = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) opts.put(args[i], args[i + 1]);
        if (!opts.containsKey("--content")) {
            System.err.println("usage: CmsStandIn --port N --content DIR --store DIR [--token T]");
            System.exit(2);
        }
        CmsStandIn cms = new CmsStandIn(Paths.get(opts.get("--content")), Paths.get(opts.getOrDefault("--store", "cms-store")),
                opts.getOrDefault("--token", "cms-stand-in-token"));
        cms.verbose = true;
        cms.start(Integer.parseInt(opts.getOrDefault("--port", "8099")));
        System.out.println("CMS stand-in on " + cms.baseUrl() + " content=" + cms.content.toAbsolutePath()
                + " store=" + cms.store.toAbsolutePath());
        Runtime.getRuntime().addShutdownHook(new Thread(cms::stop));
        new CountDownLatch(1).await();
    }
}
