/*
 * Passes an adapter's token result to the real listener only if the timeout has not already fired,
 * then cancels the timer. It shares the completed flag with TimeoutTask, and compareAndSet lets
 * exactly one of them reach the listener, exactly once.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.AdapterInitListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterSdkError;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutAwareCallback implements AdapterInitListener {
    public final AtomicBoolean completed;
    public final AdapterInitListener listener;
    public final Timer timer;

    public TimeoutAwareCallback(AtomicBoolean completed, AdapterInitListener listener, Timer timer) {
        super();
        this.completed = completed;
        this.listener = listener;
        this.timer = timer;
    }

    @Override
    public final void onSuccess(String token) {
        if (this.completed.compareAndSet(false, true)) {
            this.listener.onSuccess(token);
            // The timer is cancelled after delivery; any duplicate success or failure is dropped.
            this.timer.cancel();
        }

    }

    @Override
    public final void onFailure(AdapterSdkError error, String msg) {
        if (this.completed.compareAndSet(false, true)) {
            this.listener.onFailure(error, msg);
            this.timer.cancel();
        }

    }
}
