package com.unity3d.mediation.tracking;

import com.unity3d.mediation.utilities.MediationLogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A {@link TrackingClient} that posts protobuf events with OkHttp.
 */
public final class OkHttpTrackingClient implements TrackingClient {
    /**
     * Parsed on every post; a parse failure leaves the body without a content type.
     */
    private static final String PROTOBUF_MEDIA_TYPE = "application/protobuf; charset=utf-8";

    public final OkHttpClient httpClient;

    public OkHttpTrackingClient() {
        // Every post uses this client or a copy of it.
        this.httpClient = new OkHttpClient.Builder().retryOnConnectionFailure(true).build();
    }

    /**
     * Sends a protobuf event synchronously.
     *
     * @param event The protobuf event to send.
     * @param url The URL to send the protobuf event to.
     * @return The response from the server, or null when the URL is null or empty.
     */
    public Response postSync(byte[] event, String url) throws IOException {
        // Null or empty URLs return null rather than throwing, so callers must handle a null
        // response.
        if (url == null || url.isEmpty()) {
            MediationLogger.error("Diagnostic url is null or missing for sending request.", null);
            return null;
        }
        RequestBody body = RequestBody.create(mediaType(), event);
        Request request = new Request.Builder().url(url).method("POST", body).build();
        // A copy of the shared client with its own 60 second timeout; the shared client keeps its
        // own setting.
        OkHttpClient httpClient = this.httpClient.newBuilder().callTimeout(60000, TimeUnit.MILLISECONDS).build();
        Call call = httpClient.newCall(request);
        // Blocks the calling thread until the response arrives or an IOException is thrown.
        return call.execute();
    }

    // An unparseable media type leaves the body without a content type.
    private static MediaType mediaType() {
        try {
            return MediaType.get(PROTOBUF_MEDIA_TYPE);
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    /**
     * Sends a protobuf event asynchronously.
     *
     * @param event The protobuf event to send.
     * @param url The URL to send the protobuf event to.
     * @param callback The callback to invoke when the response is received or an error occurs.
     */
    public void postAsync(
            byte[] event, String url, ResponseCallback callback) {
        // A null url throws here instead of reaching the callback. Empty urls fail through the
        // callback, not by throwing.
        if (url.isEmpty() || url.equals("")) {
            MediationLogger.warn("Url is missing in HttpClient.");
            callback.onFailure(new IllegalArgumentException("Url is missing in HttpClient."));
            return;
        }
        RequestBody body = RequestBody.create(mediaType(), event);
        // An invalid URL makes the request builder throw IllegalArgumentException, and that
        // exception is passed to the callback as a failure.
        try {
            Request request = new Request.Builder().url(url).method("POST", body).build();
            httpClient.newCall(request).enqueue(new HttpCallbackAdapter(callback));
        } catch (IllegalArgumentException exception) {
            callback.onFailure(exception);
            MediationLogger.debug("Url is invalid for sending event. " + exception);
        }
    }
}
