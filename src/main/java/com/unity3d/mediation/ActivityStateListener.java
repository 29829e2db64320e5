/*
 * Passes application-wide activity lifecycle callbacks to one ActivityStateMonitor, and reacts
 * only to the monitored activity. On resume, pause or destroy it first writes the new state into
 * the monitor's shared AtomicReference and then notifies the monitor's listeners, so every
 * listener reads the updated value. Created, started, stopped and save-state events are ignored.
 */
package com.unity3d.mediation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityStateListener implements Application.ActivityLifecycleCallbacks {
    /**
     * The monitor whose activity, state and listener list are read and updated; set once in the
     * constructor.
     */
    public final ActivityStateMonitor monitor;

    public ActivityStateListener(ActivityStateMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Compares by reference because every other activity of the application also reaches this
        // callback and must not change the monitor's state.
        if (this.monitor.activity == activity) {
            this.monitor.state.set(ActivityStateMonitor.State.DESTROYED);
            ActivityStateMonitor.notifyListeners(this.monitor);
            // The activity is gone: the monitor stops listening, so the application keeps neither.
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (this.monitor.activity == activity) {
            this.monitor.state.set(ActivityStateMonitor.State.PAUSED);
            ActivityStateMonitor.notifyListeners(this.monitor);
        }

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (this.monitor.activity == activity) {
            this.monitor.state.set(ActivityStateMonitor.State.RESUMED);
            ActivityStateMonitor.notifyListeners(this.monitor);
        }

    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
