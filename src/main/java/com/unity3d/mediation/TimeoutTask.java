/*
 * Timer task that reports AD_NETWORK_TIMED_OUT to the listener when the adapter has not answered
 * in time. The completed flag is shared with TimeoutAwareCallback, so once this has fired, a late
 * adapter answer is dropped.
 */
package com.unity3d.mediation;

import ai.calnovex.sdk.BuilderHelpers;

import com.unity3d.mediation.mediationadapter.AdapterInitListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterSdkError;

import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutTask extends TimerTask {
    public final AtomicBoolean completed;
    public final AdapterInitListener listener;
    public final long timeoutMillis;

    public TimeoutTask(AtomicBoolean completed, AdapterInitListener listener, long timeoutMillis) {
        super();
        this.completed = completed;
        this.listener = listener;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        if (this.completed.compareAndSet(false, true)) {
            // The message includes the timeout in milliseconds.
            this.listener.onFailure(AdapterSdkError.AD_NETWORK_TIMED_OUT,
                    BuilderHelpers.startWith("Failed to retrieve token in ").append(this.timeoutMillis).append(" ms.").toString());
        }
    }
}
