/*
 * execute runs attempt 0 at once on the caller's thread through a RetryTask. retry schedules each
 * later attempt on one shared single-threaded scheduler, delayed by the attempt number in seconds.
 * Once the attempt number passes maxRetries, retry only logs a warning and stops, and it never
 * calls the callback.
 */
package com.unity3d.mediation.retrymanager;

import com.unity3d.mediation.utilities.MediationLogger;

import com.unity3d.mediation.tracking.TrackingClient;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sends a request and retries it when it fails, up to maxRetries more times, waiting one second
 * longer before each attempt.
 */
public final class RetryExecutor implements RetryManager {
    public int maxRetries = 3;
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public final void execute(Function1<TrackingClient.ResponseCallback, Unit> request, String tag,
                              TrackingClient.ResponseCallback callback, int callbackFiringBehavior) {
        new RetryTask(this, request, tag, callback, callbackFiringBehavior, 0).run();
    }

    public final void retry(Function1<TrackingClient.ResponseCallback, Unit> request, String tag,
                            TrackingClient.ResponseCallback callback, int callbackFiringBehavior, int attempt, String reason) {
        // With maxRetries 3, attempts 1 to 3 are scheduled, while attempt 4 and later are dropped
        // with the warning.
        if (attempt > maxRetries) {
            MediationLogger.warn(tag + " failed after " + maxRetries + " retries: " + reason);
            return;
        }
        // The delay grows linearly, so attempt 2 runs two seconds after this call.
        scheduler.schedule(new RetryTask(this, request, tag, callback, callbackFiringBehavior, attempt), attempt, TimeUnit.SECONDS);
    }
}
