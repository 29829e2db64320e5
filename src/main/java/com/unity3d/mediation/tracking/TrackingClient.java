/*
 * Declares only the nested callback pair through which asynchronous sends report back.
 */
package com.unity3d.mediation.tracking;

import okhttp3.Response;

public interface TrackingClient {
    public interface ResponseCallback {
        void onResponse(Response response);

        void onFailure(Exception exception);
    }
}
