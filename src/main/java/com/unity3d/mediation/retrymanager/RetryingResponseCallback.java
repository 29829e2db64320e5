/*
 * Wraps a caller's callback so that each failed attempt asks RetryExecutor.retry for another, with
 * the attempt number raised by one. It then decides whether to pass the outcome on. A failure is
 * either a response with an unsuccessful status or an exception, and both supply an error message
 * to the retry. The retry is always requested before the outcome is forwarded or dropped.
 */
package com.unity3d.mediation.retrymanager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.unity3d.mediation.tracking.TrackingClient;

import okhttp3.Response;

public final class RetryingResponseCallback implements TrackingClient.ResponseCallback {
    public final RetryExecutor manager;

    public final Function1<TrackingClient.ResponseCallback, Unit> request;
    public final String tag;
    public final TrackingClient.ResponseCallback callback;
    public final int callbackFiringBehavior;

    /**
     * Attempt number of the request this callback answers; for example, if attempt 2 fails, retry
     * receives 3.
     */
    public final int attempt;

    public RetryingResponseCallback(
            RetryExecutor manager,
            Function1<TrackingClient.ResponseCallback, Unit> request,
            String tag,
            TrackingClient.ResponseCallback callback,
            int callbackFiringBehavior,
            int attempt
    ) {
        this.manager = manager;
        this.request = request;
        this.tag = tag;
        this.callback = callback;
        this.callbackFiringBehavior = callbackFiringBehavior;
        this.attempt = attempt;
    }

    // Firing behaviour 1 forwards every outcome; any other value forwards successful responses only.
    @Override
    public void onResponse(Response response)
    {
        if (!response.isSuccessful()) {
            // Joins the status code and reason text: 503 with "Service Unavailable" gives "503 -
            // Service Unavailable", and an empty reason gives just "503".
            String errorMessage = response.code() + (response.message().isEmpty() ? "" : " - " + response.message());
            manager.retry(request, tag, callback, callbackFiringBehavior,attempt + 1, errorMessage);
        }
        // Failed responses reach this check even though retry was already called, so with
        // behaviour 1 the caller sees the failed response as well.
        if (callbackFiringBehavior != 1 && !response.isSuccessful()) {
            // Not forwarded, so the body is released here.
            response.close();
            return;
        }
        callback.onResponse(response);
    }

    @Override
    public void onFailure(Exception exception)
    {
        // A null exception message is passed to retry as an empty string.
        manager.retry(request, tag, callback, callbackFiringBehavior, attempt + 1, exception.getMessage() != null ? exception.getMessage() : "");
        if (callbackFiringBehavior != 1) {
            return;
        }
        callback.onFailure(exception);
    }
}
