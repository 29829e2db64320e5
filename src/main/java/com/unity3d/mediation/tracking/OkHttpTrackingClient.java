package com.unity3d.mediation.tracking;

import androidx.transition.o;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.c0;
import okhttp3.e0;
import okhttp3.v;
import okhttp3.x;
import okhttp3.z;

/**
 * A {@link TrackingClient} that posts protobuf events with OkHttp.
 */
public final class OkHttpTrackingClient implements TrackingClient {
    /**
     * Parsed on every post; a parse failure leaves the body without a content type.
     */
    private static final String PROTOBUF_MEDIA_TYPE = "application/protobuf; charset=utf-8";

    public final x httpClient;

    public OkHttpTrackingClient() {
        x.a clientBuilder = new x.a();
        // Builder flag set before the shared client is built; every post uses this client or a
        // copy of it.
        clientBuilder.f = true;
        this.httpClient = new x(clientBuilder);
    }

    /**
     * Sends a protobuf event synchronously.
     *
     * @param event The protobuf event to send.
     * @param url The URL to send the protobuf event to.
     * @return The response from the server, or null when the URL is null or empty.
     */
    public e0 postSync(byte[] event, String url) throws IOException {
        // Null or empty URLs return null rather than throwing, so callers must handle a null
        // response.
        if (url == null || url.isEmpty()) {
            o.e("Diagnostic url is null or missing for sending request.", null);
            return null;
        }
        // An unparseable media type leaves the body without a content type.
        v mediaType = null;
        try {
            mediaType = v.d.a(PROTOBUF_MEDIA_TYPE);
        } catch (IllegalArgumentException ignored) {
        }
        int length = event.length;
        // Bounds check on offset 0 and the full array length before wrapping the bytes as a body.
        okhttp3.internal.b.c(event.length, 0, length);
        c0 body = new c0(mediaType, length, event, 0);
        z.a requestBuilder = new z.a();
        requestBuilder.g(url);
        requestBuilder.e("POST", body);
        z request = requestBuilder.b();
        // Copy of the shared client with its own 60 second timeout.
        x defaultCLient = httpClient;
        // Every setting of the shared client is copied field by field so that only the timeout
        // differs from it.
        x.a clientBuilder = new x.a();
        clientBuilder.a = defaultCLient.c;
        clientBuilder.b_4 = defaultCLient.d_3;
        kotlin.collections.h.c0(clientBuilder.c, defaultCLient.e_3);
        kotlin.collections.h.c0(clientBuilder.d_3, defaultCLient.f);
        clientBuilder.e_3 = defaultCLient.g_3;
        clientBuilder.f = defaultCLient.h_3;
        clientBuilder.g_3 = defaultCLient.i;
        clientBuilder.h = defaultCLient.j_3;
        clientBuilder.i = defaultCLient.k;
        clientBuilder.j = defaultCLient.l_3;
        clientBuilder.k = defaultCLient.m;
        clientBuilder.l_3 = defaultCLient.n_2;
        clientBuilder.m = defaultCLient.o_2;
        clientBuilder.n_2 = defaultCLient.p;
        clientBuilder.o_2 = defaultCLient.q;
        clientBuilder.p = defaultCLient.r;
        clientBuilder.q = defaultCLient.s;
        clientBuilder.r = defaultCLient.t;
        clientBuilder.s = defaultCLient.u;
        clientBuilder.t = defaultCLient.v;
        clientBuilder.u = defaultCLient.w;
        clientBuilder.v = defaultCLient.x_3;
        clientBuilder.w = defaultCLient.y_2;
        clientBuilder.x_3 = defaultCLient.z;
        clientBuilder.y = defaultCLient.A;
        clientBuilder.z = defaultCLient.B;
        clientBuilder.A = defaultCLient.C;
        clientBuilder.B = defaultCLient.D;
        clientBuilder.C = defaultCLient.E;
        clientBuilder.D = defaultCLient.F;
        long timeout = 60000;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // This timeout overrides the value copied above; the shared client keeps its own setting.
        clientBuilder.x_3 = okhttp3.internal.b.b(timeout, unit);
        x httpClient = new x(clientBuilder);
        okhttp3.e call = httpClient.a(request);
        // Blocks the calling thread until the response arrives or an IOException is thrown.
        return ((okhttp3.internal.connection.e) call).j();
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
            o.f("Url is missing in HttpClient.");
            callback.onFailure(new IllegalArgumentException("Url is missing in HttpClient."));
            return;
        }
        // An unparseable media type leaves the body without a content type.
        v mediaType = null;
        try {
            mediaType = v.d.a(PROTOBUF_MEDIA_TYPE);
        } catch (IllegalArgumentException ignored) {
        }
        int length = event.length;
        okhttp3.internal.b.c(event.length, 0, length);
        c0 body = new c0(mediaType, length, event, 0);
        // An invalid URL makes the request builder throw IllegalArgumentException, and that
        // exception is passed to the callback as a failure.
        try {
            z.a requestBuilder = new z.a();
            requestBuilder.g(url);
            requestBuilder.e("POST", body);
            z request = requestBuilder.b();
            okhttp3.e call = httpClient.a(request);
            ((okhttp3.internal.connection.e) call).t(new HttpCallbackAdapter(callback));
        } catch (IllegalArgumentException exception) {
            callback.onFailure(exception);
            o.d("Url is invalid for sending event. " + exception);
        }
    }
}
