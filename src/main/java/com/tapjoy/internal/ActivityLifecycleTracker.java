/*
 * Counts started activities in a shared set of keys. It signals the foreground tracker when the
 * set goes from empty to one entry, and signals background when the last entry is removed. Each
 * start also records that activity as the current one. The caller passes in the set, so the
 * registering code and these callbacks read and write the same entries.
 */
package com.tapjoy.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final HashSet activeActivities;

    public ActivityLifecycleTracker(HashSet activities) {
        this.activeActivities = activities;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        String s = ActivityTracker.activityKey(activity);
        this.activeActivities.add(s);
        // The size is checked after the add, so only the change from empty to one entry signals
        // foreground. A second start of the only tracked activity adds a duplicate key, the size
        // stays at one, and foreground is signalled again.
        if (this.activeActivities.size() == 1) {
            AppForegroundTracker.INSTANCE.onForeground();
        }
        // A weak reference lets the current activity be garbage collected after it is gone.
        CurrentActivity.holder.reference = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        String s = ActivityTracker.activityKey(activity);
        this.activeActivities.remove(s);
        // This branch is reached when the last key is removed. Stopping an activity whose key was
        // never added, while the set is empty, also signals background again.
        if (this.activeActivities.size() <= 0) {
            AppForegroundTracker.INSTANCE.onBackground();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
