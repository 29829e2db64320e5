/*
 * Runs a task on the main thread after a delay that counts down only while the monitored activity
 * is resumed. The constructor attaches a ResumeTimerListener to the monitor. On pause, that
 * listener subtracts the time spent resumed from the remaining delay and cancels the post. On
 * resume, it calls schedule again with the time that is left.
 */
package com.unity3d.mediation;

import android.os.Handler;
import android.os.SystemClock;


import java.util.concurrent.atomic.AtomicLong;

public final class PausableTaskScheduler {
    public final Runnable task;
    public final ResumeTimerListener lifecycleListener;
    public final ActivityStateMonitor monitor;
    public final MainThreadHandler handler;
    public final AtomicLong resumedAt;
    public final AtomicLong remainingTime;

    public PausableTaskScheduler(ActivityStateMonitor monitor, Runnable task) {
        this.resumedAt = new AtomicLong(-1L);
        this.remainingTime = new AtomicLong(-1L);
        this.task = task;
        this.lifecycleListener = new ResumeTimerListener(this);
        this.monitor = monitor;
        // The contains check stops the same listener object from being added twice.
        if (!monitor.listeners.contains(this.lifecycleListener)) {
            ActivityStateMonitor.Listener listener = this.lifecycleListener;
            monitor.listeners.add(listener);
        }

        this.handler = new MainThreadHandler();
    }

    public final synchronized void schedule(long delayMillis) {
        this.resumedAt.set(SystemClock.elapsedRealtime());
        this.remainingTime.set(delayMillis);
        MainThreadHandler handlerHolder;
        // When the activity is not resumed, only the times are recorded and a later resume posts
        // the task; a negative delay is never posted.
        if (this.monitor.state.get() == ActivityStateMonitor.State.RESUMED && delayMillis >= 0L) {
            handlerHolder = this.handler;
            // A Runnable posted to a Handler carries what 0, so this finds an earlier post and
            // clears it, leaving at most one pending run.
            if (((Handler) handlerHolder.handler).hasMessages(0)) {
                ((Handler) handlerHolder.handler).removeCallbacksAndMessages(null);
            }

            handlerHolder = this.handler;
            Runnable pendingTask = this.task;
            ((Handler) handlerHolder.handler).postDelayed(pendingTask, delayMillis);
        }

    }
}
