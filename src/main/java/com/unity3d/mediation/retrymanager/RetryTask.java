/*
 * Wraps one send attempt as a Runnable, so an executor can run it later. Each run invokes the
 * stored request with a new RetryingResponseCallback built from this task's own fields. That
 * callback can ask the RetryExecutor for another attempt. All fields are final, so a task repeats
 * the same request, tag and callback every time it runs.
 */
package com.unity3d.mediation.retrymanager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.unity3d.mediation.tracking.TrackingClient;

public final class RetryTask implements Runnable
{
    public final RetryExecutor manager;

    public final Function1<TrackingClient.ResponseCallback, Unit> request;
    public final String tag;
    public final TrackingClient.ResponseCallback callback;
    public final int callbackFiringBehavior;

    /**
     * Handed on unchanged as the callback's attempt number; the callback adds one before it asks
     * for another retry.
     */
    public final int retryCount;

    public RetryTask(
            RetryExecutor manager,
            Function1<TrackingClient.ResponseCallback, Unit> request,
            String tag,
            TrackingClient.ResponseCallback callback,
            int callbackFiringBehavior,
            int retryCount
    ) {
        this.manager = manager;
        this.request = request;
        this.tag = tag;
        this.callback = callback;
        this.callbackFiringBehavior = callbackFiringBehavior;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        // Each run gets a fresh callback, so the attempt number it carries is the one this task
        // was built with.
        request.invoke(new RetryingResponseCallback(
                manager,
                request,
                tag,
                callback,
                callbackFiringBehavior,
                retryCount
        ));
    }
}
