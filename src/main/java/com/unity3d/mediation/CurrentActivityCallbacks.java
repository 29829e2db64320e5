/*
 * Keeps an ActivityTracker's currentActivity equal to the activity most recently resumed. Only
 * resume and destroy events matter; the other lifecycle callbacks do nothing.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps the tracker's current activity: the one last resumed, cleared when it is destroyed.
 */
public final class CurrentActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ActivityTracker tracker;

    public CurrentActivityCallbacks(ActivityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Each resume replaces the stored activity, so the latest resumed one wins.
        tracker.currentActivity.set(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Clears the value only if the destroyed activity is still the current one. If A resumes,
        // then B resumes, then A is destroyed, B stays current.
        tracker.currentActivity.compareAndSet(activity, null);
    }
}
