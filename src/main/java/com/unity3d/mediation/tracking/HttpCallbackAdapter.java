package com.unity3d.mediation.tracking;

import java.io.IOException;

import okhttp3.e0;

/**
 * Adapts the HTTP library callback to ResponseCallback. I/O failures go to onFailure and any
 * response, successful or not, goes to onResponse.
 */
public final class HttpCallbackAdapter implements okhttp3.f {
    public final TrackingClient.ResponseCallback callback;

    public HttpCallbackAdapter(TrackingClient.ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void b(IOException exception) {
        callback.onFailure(exception);
    }

    @Override
    public void a(e0 response) {
        callback.onResponse(response);
    }
}
