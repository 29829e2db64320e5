/*
 * Fills in the tracker's application by calling ActivityThread.currentApplication through
 * reflection, then releases the latch that the registering thread is waiting on.
 */
package com.tapjoy.internal;

import android.app.Application;
import android.util.Log;

import com.tapjoy.TapjoyLogger;

import java.util.concurrent.CountDownLatch;

public final class CurrentApplicationFetcher implements Runnable {
    public final ActivityTracker tracker;
    public final CountDownLatch latch;

    public CurrentApplicationFetcher(ActivityTracker tracker, CountDownLatch latch) {
        this.tracker = tracker;
        this.latch = latch;
    }

    @Override
    public final void run() {
        try {
            // Reflective lookup of the running Application
            tracker.application = (Application) Class
                    .forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
        } catch (Exception e) {
            // A failed lookup is only logged and leaves the application null, which the caller
            // checks.
            TapjoyLogger.log(5, "Tapjoy.ActivityTracker", Log.getStackTraceString(e));
        } finally {
            // Counted down in finally so the waiting thread is released even when the lookup
            // throws.
            latch.countDown();
        }
    }
}
