/*
 * Registers one ActivityLifecycleTracker on the application. It seeds the shared set with the
 * current activity, if there is one, and signals foreground at registration time. The Application
 * comes from the given context when possible. Otherwise CurrentApplicationFetcher runs on the main
 * thread while the caller blocks on a latch. unregisterCallbacks removes the callbacks and clears
 * the field so that a later registerCallbacks can register again. The set of keys is left as it
 * is.
 */
package com.tapjoy.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.tapjoy.TapjoyExecutor;
import com.tapjoy.TapjoyLogger;

import java.util.HashSet;
import java.util.concurrent.CountDownLatch;

public final class ActivityTracker {
    public static final ActivityTracker INSTANCE = new ActivityTracker();
    public Application application;
    /**
     * Shared by reference with the lifecycle callbacks. Its keys come from activityKey.
     */
    public final HashSet<String> activeActivities = new HashSet<>();
    public ActivityLifecycleTracker callbacks;

    public static void registerCallbacks(Context context) {
        ActivityTracker instance = INSTANCE;
        if (context == null) {
            return;
        }

        Context applicationContext = context.getApplicationContext();
        // The application is resolved once and reused by later calls.
        if (instance.application == null) {
            try {
                if (applicationContext instanceof Application) {
                    instance.application = (Application) applicationContext;
                } else {
                    // Look the application up elsewhere and wait for the result
                    CountDownLatch latch = new CountDownLatch(1);
                    TapjoyExecutor.runOnMainThread(new CurrentApplicationFetcher(instance, latch));
                    // The fetcher counts down in a finally block, so this wait ends whether or not
                    // the lookup succeeds.
                    latch.await();
                }
            } catch (Exception e) {
                TapjoyLogger.log(5, "Tapjoy.ActivityTracker", Log.getStackTraceString(e));
            }
            // Without an Application nothing can be registered, so the call returns quietly. A
            // later call tries the lookup again.
            if (instance.application == null) {
                return;
            }
        }

        // The lock makes the null check and the registration one step, so concurrent calls create
        // at most one callback object.
        synchronized (instance) {
            if (instance.callbacks == null) {
                Activity activity = CurrentActivity.getActivity();
                if (activity != null) {
                    instance.activeActivities.add(ActivityTracker.activityKey(activity));
                }
                instance.callbacks = new ActivityLifecycleTracker(instance.activeActivities);
                instance.application.registerActivityLifecycleCallbacks(instance.callbacks);
                // Foreground is signalled at registration whether or not a current activity was
                // found.
                AppForegroundTracker.INSTANCE.onForeground();
            }
        }
    }

    public static void unregisterCallbacks() {
        ActivityTracker instance = INSTANCE;
        if (instance.application == null) {
            return;
        }
        synchronized (instance) {
            if (instance.callbacks != null) {
                instance.application.unregisterActivityLifecycleCallbacks(instance.callbacks);
                instance.callbacks = null;
            }
        }
    }

    public static String activityKey(Activity activity) {
        // Joins the class name and the identity hash, for example MainActivity@12345. Two
        // instances of the same class therefore normally get different keys.
        return activity.getClass().getName() + '@' + System.identityHashCode(activity);
    }
}
