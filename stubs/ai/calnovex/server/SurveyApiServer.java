package ai.calnovex.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the survey API that the survey client (ai.calnovex.sdk.data.ApiClient) calls, which
 * is an outside service: a small HTTP server on this machine. A request needs a known API token
 * and a user id; each user sees the surveys they have not left.
 */
public final class SurveyApiServer {
    private final Gson gson = new Gson();
    private final HttpServer server;
    // Tokens the service accepts, the surveys offered (id, network_id, title), and per user id the
    // surveys left with their reason.
    public final Set<String> tokens = new java.util.HashSet<>();
    public final List<Map<String, Object>> surveys = new ArrayList<>();
    public final Map<String, Map<String, String>> left = new HashMap<>();

    public SurveyApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/client/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("X-Api-Token");
        String user = exchange.getRequestHeaders().getFirst("X-User-Id");
        String path = exchange.getRequestURI().getPath();
        if (token == null || !tokens.contains(token)) {
            send(exchange, 401, reply(null, "Unknown API token"));
        } else if (user == null || user.isEmpty()) {
            send(exchange, 400, reply(null, "A user id is required"));
        } else if (path.equals("/v1/client/check")) {
            send(exchange, 200, reply(Map.of("user", user), null));
        } else if (path.equals("/v1/client/actions")) {
            Map<String, String> gone = left.getOrDefault(user, Map.of());
            send(exchange, 200, reply(surveys.stream().filter(survey -> !gone.containsKey(String.valueOf(survey.get("id")))).toList(), null));
        } else if (path.matches("/v1/client/networks/[^/]+/surveys/[^/]+/leave")) {
            Map<?, ?> body = gson.fromJson(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), Map.class);
            left.computeIfAbsent(user, id -> new LinkedHashMap<>()).put(path.split("/")[6], String.valueOf(body.get("reason")));
            send(exchange, 200, reply(null, null));
        } else {
            send(exchange, 404, reply(null, "Not found"));
        }
    }

    private static Map<String, Object> reply(Object data, String error) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("trace_id", UUID.randomUUID().toString());
        reply.put("status", error == null ? "ok" : "error");
        reply.put("data", data);
        reply.put("error", error);
        return reply;
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
