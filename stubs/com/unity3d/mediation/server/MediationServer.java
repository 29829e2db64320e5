package com.unity3d.mediation.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the mediation services, which are not part of this tree: one HTTP server on this
 * machine for the instantiation service (/v1/initialize and /v1/waterfall, protobuf), tracking,
 * diagnostics and server-to-server events. The initialization response points every host at this
 * server and lists the adapters in adapters; a waterfall request gets the format and line items
 * set for its ad unit with adUnit(). Every request is kept in requests by path.
 */
public final class MediationServer {
    private final HttpServer server;
    public final List<Enums.AdNetworkName> adapters = new ArrayList<>();
    private final Map<String, Enums.AdUnitFormat> formats = new HashMap<>();
    private final Map<String, List<Enums.AdNetworkName>> waterfalls = new HashMap<>();
    public final Map<String, List<byte[]>> requests = Collections.synchronizedMap(new HashMap<>());
    // A status other than 200 answers /v1/initialize with that status and no configuration;
    // initializeGarbled answers it with bytes that are no protobuf message.
    public volatile int initializeStatus = 200;
    public volatile boolean initializeGarbled;

    public MediationServer(int port) throws IOException {
        // Serves plain HTTP on the loopback address, where the mediation services are reached over
        // HTTPS.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public void adUnit(String adUnitId, Enums.AdUnitFormat format, Enums.AdNetworkName... lineItems) {
        formats.put(adUnitId, format);
        waterfalls.put(adUnitId, List.of(lineItems));
    }

    public List<byte[]> received(String path) {
        return requests.getOrDefault(path, Collections.emptyList());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        requests.computeIfAbsent(path, key -> Collections.synchronizedList(new ArrayList<>())).add(body);
        byte[] answer = new byte[0];
        int status = 200;
        if (path.equals("/v1/initialize")) {
            Sdk.InitializationRequest.parseFrom(body);
            status = initializeStatus;
            answer = initializeGarbled ? new byte[] {(byte) 0xff, (byte) 0xff, (byte) 0xff}
                    : status == 200 ? initialization().toByteArray() : "unavailable".getBytes();
        } else if (path.equals("/v1/waterfall")) {
            answer = configuration(Sdk.ConfigurationRequest.parseFrom(body)).toByteArray();
        }
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private Sdk.InitializationResponse initialization() {
        Sdk.InitializationResponse.Builder response = Sdk.InitializationResponse.newBuilder()
                .setHostNames(Sdk.HostNames.newBuilder()
                        .setWaterfallInstantiationHostname(baseUrl())
                        .setTrackingHostname(baseUrl())
                        .setDiagnosticEventHostname(baseUrl())
                        .setS2SHostname(baseUrl()))
                .setSdkConfiguration(Sdk.InitializationResponse.SdkConfiguration.newBuilder()
                        .setHttpMaxNumRetries(1)
                        .setMaximumLoadAttemptsPerAdUnitIdCount(3)
                        .setMaximumLoadAttemptsTimeframeInMilliseconds(30000));
        for (Enums.AdNetworkName network : adapters) {
            response.addAdapterClasses(Sdk.InitializationResponse.AdapterClass.newBuilder()
                    .setAdnetworkName(network)
                    .setUsageType(Enums.UsageType.TRADITIONAL));
        }
        return response.build();
    }

    private Sdk.ConfigurationResponse configuration(Sdk.ConfigurationRequest request) {
        Sdk.ConfigurationResponse.Waterfall.Builder waterfall = Sdk.ConfigurationResponse.Waterfall.newBuilder()
                .setWaterfallId(UUID.randomUUID().toString());
        for (Enums.AdNetworkName network : waterfalls.getOrDefault(request.getAdUnitId(), Collections.emptyList())) {
            // Every line item gets the same revenue of 1500000 micros, a 5000 ms timeout and the
            // ad unit id as placementId, where the service sends each line item's own configured
            // values.
            waterfall.addLineItems(Sdk.ConfigurationResponse.LineItem.newBuilder()
                    .setLineItemId(UUID.randomUUID().toString())
                    .setAdNetwork(network)
                    .setPubRevPerImpressionInMicros(1500000)
                    .setPubRevAccuracy(Enums.PubRevAccuracy.PUB_REV_ACCURACY_ESTIMATED)
                    .setLineItemPriorityType(Enums.LineItemPriority.LINE_ITEM_PRIORITY_FIXED)
                    .setLineItemUsageType(Enums.UsageType.TRADITIONAL)
                    .putItemParameters("placementId", request.getAdUnitId())
                    .setLoadTimeoutInMilliseconds(5000));
        }
        return Sdk.ConfigurationResponse.newBuilder()
                .setIsoCountryCode("US")
                .setAdUnit(Sdk.ConfigurationResponse.AdUnit.newBuilder()
                        .setAdUnitFormat(formats.getOrDefault(request.getAdUnitId(), Enums.AdUnitFormat.AD_UNIT_FORMAT_UNKNOWN))
                        .setAdUnitName(request.getAdUnitId())
                        .setWaterfall(waterfall))
                .setInstanceId(UUID.randomUUID().toString())
                .setEnableImpressionReporting(true)
                .build();
    }
}
