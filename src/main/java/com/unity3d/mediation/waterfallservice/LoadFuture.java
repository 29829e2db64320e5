package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.mediationadapter.errors.AdapterError;

import java.util.concurrent.CountDownLatch;

/**
 * This is the object which should be passed to adapters in order for them to deliver an ad.
 * <p>
 * If the ad was delivered, the implementer should call complete. Otherwise, if there was a problem with
 * loading the ad, onFailure should be called.
 *
 */
public class LoadFuture<T> {
    /**
     * Released once by complete or onFailure; the waterfall waits on it for up to timeoutMillis.
     */
    public final CountDownLatch latch = new CountDownLatch(1);
    public long timeoutMillis;
    public boolean completed;
    public T result;

    public LoadFuture(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        completed = false;
    }

    public void onFailure(AdapterError error, String errorMessage) {
        // Base class always throws a NullPointerException; only subclasses give real failure
        // handling.
        throw null;
    }

    /**
     * Sets result before counting down so a waiter released by the latch sees it.
     */
    public final void complete(T result) {
        this.completed = true;
        this.result = result;
        latch.countDown();
    }
}
