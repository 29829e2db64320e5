/*
 * Keeps the owner's delay from counting down while the activity is not resumed.
 */
package com.unity3d.mediation;

import android.os.Handler;
import android.os.SystemClock;


import java.util.concurrent.atomic.AtomicLong;

public final class ResumeTimerListener implements ActivityStateMonitor.Listener {
    public final PausableTaskScheduler owner;

    public ResumeTimerListener(PausableTaskScheduler owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(ActivityStateMonitor.State state) {
        if (state == ActivityStateMonitor.State.RESUMED) {
            this.owner.resumedAt.set(SystemClock.elapsedRealtime());
            // Runs after the monitor state is already RESUMED, so schedule posts whatever delay is
            // left; any other state, such as DESTROYED, changes nothing.
            this.owner.schedule(this.owner.remainingTime.get());
        } else if (state == ActivityStateMonitor.State.PAUSED) {
            AtomicLong remainingTime = this.owner.remainingTime;
            // Example: with 5000 ms remaining, resumed at 1000 and paused at 3000, 3000 ms are
            // left for the next resume.
            remainingTime.set(remainingTime.get() - (SystemClock.elapsedRealtime() - this.owner.resumedAt.get()));
            MainThreadHandler handler = this.owner.handler;
            if (((Handler) handler.handler).hasMessages(0)) {
                ((Handler) handler.handler).removeCallbacksAndMessages(null);
            }
        }

    }
}
