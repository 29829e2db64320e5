/*
 * Queues each task on the main thread's looper through one Handler, and execute returns without
 * waiting for the task to run.
 */
package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks on the main thread.
 */
public final class MainThreadExecutor implements TaskExecutor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
