package com.branefen.stjob.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend, which is not part of this tree: a small HTTP server on this
 * machine that serves the paths of restApi.ApiService from in-memory state. Start it with
 * new BackendServer(port) (0 takes a free port), or from the command line with the port as
 * the only argument.
 */
public final class BackendServer {
    private final Gson gson = new Gson();
    private final HttpServer server;
    // The settings that Splash loads at start; tests may change them.
    public final Map<String, Object> settings = new LinkedHashMap<>();

    public BackendServer(int port) throws IOException {
        settings.put("code", "201");
        settings.put("notice", "");
        settings.put("support_url", "https://support.example.com/");
        settings.put("website_url", "https://www.example.com/");
        settings.put("terms_url", "https://www.example.com/terms");
        settings.put("privacy_policy_url", "https://www.example.com/privacy");
        settings.put("country_code", "IN");
        settings.put("ad_type", "admob");
        settings.put("ad_interval", 3);
        settings.put("native_id", "native-1");
        settings.put("banner_type", "admob");
        settings.put("banner_id", "banner-1");
        settings.put("interstitial_type", "admob");
        settings.put("interstitial_interval", 3);
        settings.put("adcolony_zone_id", "zone-1");

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/settings", exchange -> send(exchange, 200, settings));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on " + backend.baseUrl());
    }
}
