package com.veldavex.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the offer service that the offer wall (com.veldavex.sdk) calls, which is an outside
 * service: a small HTTP server on this machine. A publisher's app id and secret key must match;
 * each offer's link carries the user it was shown to, and its image is served from here.
 */
public final class OfferServer {
    private final HttpServer server;
    // Secret key per app id, the offers (title, reward, image file name, link) and the image files.
    public final Map<String, String> apps = new HashMap<>();
    public final List<Map<String, String>> offers = new ArrayList<>();
    public final Map<String, byte[]> images = new HashMap<>();

    public OfferServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v1/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v1/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        String user = query.getOrDefault("user_id", "");
        if (path.startsWith("/v1/images/") && images.containsKey(path.substring(11))) {
            send(exchange, 200, "image/png", images.get(path.substring(11)));
        } else if (!path.equals("/v1/offers")) {
            send(exchange, 404, Map.of("error", "Not found"));
        } else if (!query.getOrDefault("secret_key", "").equals(apps.get(query.get("app_id")))) {
            send(exchange, 401, Map.of("error", "Unknown app id or secret key"));
        } else if (user.isEmpty()) {
            send(exchange, 400, Map.of("error", "A user id is required"));
        } else {
            List<Map<String, String>> shown = new ArrayList<>();
            for (Map<String, String> offer : offers) {
                String link = offer.get("link");
                shown.add(Map.of("title", offer.get("title"), "reward", offer.get("reward"),
                        "image", baseUrl() + "images/" + offer.get("image"),
                        "link", link + (link.contains("?") ? "&" : "?") + "user_id=" + URLEncoder.encode(user, StandardCharsets.UTF_8)));
            }
            send(exchange, 200, Map.of("offers", shown));
        }
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        send(exchange, status, "application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
