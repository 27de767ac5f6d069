// Stand-in for the two Firebase servers that FirebaseRemoteConfig.fetchAndActivate talks to: Firebase Installations
// (https://firebaseinstallations.googleapis.com/v1/projects/<project>/installations) and Remote Config
// (https://firebaseremoteconfig.googleapis.com/v1/projects/<number>/namespaces/<namespace>:fetch). HTTPS on 127.0.0.1
// with the stand-ins' self-signed certificate, whose names the test JVM maps to 127.0.0.1 (see TelegramStandIn and
// src/test/resources/stand-in-hosts); the URLs name no port, so it listens on 443.
//   installations            POST: a new installation id with an auth token
//   ...:fetch                POST with a token it gave: the parameters a run set (setParameter) as the template's entries
// A wrong API key gets 403, an unknown token 401, an unknown path 404.
package com.tornerex.firebase;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsServer;
import com.tornerex.telegram.TelegramStandIn;
import java.io.IOException;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.tornerex.telegram.TelegramStandIn.q;
import static com.tornerex.telegram.TelegramStandIn.send;

public final class RemoteConfigStandIn {

    private final String apiKey;
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private int templateVersion;
    private HttpsServer server;

    public RemoteConfigStandIn(String apiKey) {
        this.apiKey = apiKey;
    }

    /** Starts HTTPS on 127.0.0.1:port with the key in keystore; waits while the port is taken. */
    public RemoteConfigStandIn start(int port, Path keystore) throws Exception {
        server = TelegramStandIn.bind(port, keystore);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** Sets a parameter of the template that the next fetch returns. */
    public synchronized void setParameter(String key, String value) {
        parameters.put(key, value);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath();
            ex.getRequestBody().readAllBytes();
            boolean install = path.matches("/v1/projects/[^/]+/installations");
            if (!"POST".equals(ex.getRequestMethod()) || !install && !path.matches("/v1/projects/[^/]+/namespaces/[^/]+:fetch")) {
                send(ex, 404, "{}");
            } else if (!apiKey.equals(ex.getRequestHeaders().getFirst("X-Goog-Api-Key"))) {
                send(ex, 403, "{\"error\":{\"code\":403,\"message\":\"API key not valid\"}}");
            } else if (install) {
                String fid = "f" + UUID.randomUUID().toString().replace("-", "").substring(0, 21);
                send(ex, 200, "{\"name\":" + q(path.substring(4) + "/" + fid) + ",\"fid\":\"" + fid
                        + "\",\"refreshToken\":\"r-" + fid + "\",\"authToken\":" + newToken() + "}");
            } else if (!tokens.contains(ex.getRequestHeaders().getFirst("X-Goog-Firebase-Installations-Auth"))) {
                send(ex, 401, "{\"error\":{\"code\":401,\"message\":\"Unauthenticated\"}}");
            } else {
                StringBuilder entries = new StringBuilder();
                for (Map.Entry<String, String> e : parameters.entrySet()) {
                    if (entries.length() > 0) entries.append(',');
                    entries.append(q(e.getKey())).append(':').append(q(e.getValue()));
                }
                send(ex, 200, "{\"entries\":{" + entries + "},\"state\":\"UPDATE\",\"templateVersion\":\""
                        + ++templateVersion + "\"}");
            }
        }
    }

    private String newToken() {
        String token = "t-" + UUID.randomUUID();
        tokens.add(token);
        return "{\"token\":\"" + token + "\",\"expiresIn\":\"604800s\"}";
    }
}
