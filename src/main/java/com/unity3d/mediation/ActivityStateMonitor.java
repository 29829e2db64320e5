/*
 * Tracks the lifecycle state of a single activity and passes each change to the registered
 * Listener objects. The constructor sets the initial state from the tracker's current activity and
 * hooks an ActivityStateListener into the application. That callback writes the state and then
 * calls notifyListeners. PausableTaskScheduler adds its own listener to the shared list.
 */
package com.unity3d.mediation;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ActivityStateMonitor {
    public final Activity activity;
    public final ActivityStateListener lifecycleCallbacks;
    public final AtomicReference<State> state;
    public final List<ActivityStateMonitor.Listener> listeners;

    public ActivityStateMonitor(ActivityHolder activityHolder, Activity monitoredActivity) {
        this.activity = monitoredActivity;
        // The state starts as RESUMED only if the tracker's current activity is this exact
        // instance, otherwise UNKNOWN. The holder must be an ActivityTracker or the cast throws.
        this.state = new AtomicReference<>(((ActivityTracker) activityHolder).currentActivity.get() == monitoredActivity ?
                ActivityStateMonitor.State.RESUMED : ActivityStateMonitor.State.UNKNOWN);
        this.listeners = Collections.synchronizedList(new ArrayList<>());
        this.lifecycleCallbacks = new ActivityStateListener(this);
        // ActivityStateListener unregisters them when the activity is destroyed.
        this.activity.getApplication().registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
    }

    public static void notifyListeners(ActivityStateMonitor monitor) {
        Iterator iterator = monitor.listeners.iterator();

        while (iterator.hasNext()) {
            ActivityStateMonitor.Listener listener = (ActivityStateMonitor.Listener) iterator.next();
            // Each listener is given the state as it is at the moment of the call, not a value
            // passed in.
            listener.onStateChanged(monitor.state.get());
        }

    }

    public interface Listener {
        void onStateChanged(ActivityStateMonitor.State state);
    }

    public enum State {
        RESUMED,
        PAUSED,
        DESTROYED,
        UNKNOWN;

        State() {
        }
    }
}
