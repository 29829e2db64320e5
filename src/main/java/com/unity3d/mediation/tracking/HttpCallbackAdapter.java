package com.unity3d.mediation.tracking;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Bridges OkHttp's Callback to TrackingClient.ResponseCallback by dropping the Call and passing
 * the response or IOException straight through.
 */
public final class HttpCallbackAdapter implements Callback {
    public final TrackingClient.ResponseCallback callback;

    public HttpCallbackAdapter(TrackingClient.ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        callback.onFailure(exception);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The response goes on unread and unclosed, so the wrapped callback decides when to close
        // it.
        callback.onResponse(response);
    }
}
