/*
 * Caps load calls per ad unit id within a sliding time window and keeps two per-id counters.
 * checkLoadLimit throws LimitExceededException when either setting is negative or when the stored
 * timestamps inside the window already reach the cap. Otherwise it records the current time.
 * countLoad and countUnloadedLoad each raise their own map, and the getters read them. The
 * settings are atomics read on each check, so a changed value applies from the next call.
 */
package com.unity3d.mediation;

import ai.calnovex.sdk.BuilderHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import com.unity3d.mediation.utilities.MediationLogger;
import com.unity3d.mediation.utilities.StringHelpers;

/**
 * Keyed by ad unit id. loadTimestamps holds recent load timestamps, and totalLoadCounts and
 * unloadedLoadCounts hold counters. By default at
 * most 3 loads are allowed per 30000 ms window.
 */
public final class LoadRateLimiter {
    /**
     * Maps an ad unit id to a List<Long> of load times in insertion order, oldest first. An entry
     * is added only when checkLoadLimit lets a load through.
     */
    public final ConcurrentHashMap loadTimestamps = new ConcurrentHashMap<>();
    public final ConcurrentHashMap totalLoadCounts = new ConcurrentHashMap<>();
    public final ConcurrentHashMap unloadedLoadCounts = new ConcurrentHashMap<>();
    public final AtomicInteger maxLoadsPerWindow = new AtomicInteger(3);
    public final AtomicLong loadWindowMs = new AtomicLong(30000L);

    public static final class LimitExceededException extends Exception {
        public LimitExceededException(String message) {
            super(message);
        }
    }

    /**
     * Both setting checks come before any timestamp work, so a negative setting rejects the call
     * without recording anything.
     */
    public final synchronized void checkLoadLimit(String adUnitId) throws LimitExceededException {
        // Check if max loads per window is valid
        if (this.maxLoadsPerWindow.get() < 0) {
            StringBuilder builder = StringHelpers.startWith("AdUnit: ", adUnitId, " has been skipped because configuration of max number loads attempted ");
            builder.append(this.maxLoadsPerWindow.get());
            builder.append(" is less than 0!");

            String errorMessage = builder.toString();
            MediationLogger.warn(errorMessage);
            throw new LimitExceededException(errorMessage);
        }
        if (this.loadWindowMs.get() < 0L) {
            StringBuilder builder = StringHelpers.startWith("AdUnit: ", adUnitId, " has been skipped because configuration of timeframe for loading AdUnit ");
            builder.append(this.loadWindowMs.get());
            builder.append(" is less than 0!");

            String errorMessage = builder.toString();
            MediationLogger.warn(errorMessage);
            throw new LimitExceededException(errorMessage);
        }

        // Get the current time and the time window
        final long timeWindowStart = System.currentTimeMillis() - this.loadWindowMs.get();
        // The window is [now - loadWindowMs, now], inclusive at both ends. For example, a window
        // of 30000 with now at 100000 counts stamps from 70000 through 100000. Stamps later than
        // now are not counted.
        final long currentTime = System.currentTimeMillis();

        // Get existing timestamps for the ad unit id
        List timestamps = (List) this.loadTimestamps.get(adUnitId);

        int loadsInWindow = 0;
        if (timestamps != null) {
            for (final long timestamp : (List<Long>) timestamps) {
                if (timeWindowStart <= timestamp && timestamp <= currentTime) {
                    loadsInWindow++;
                }
            }
        }

        // Check if the number of loads in the current window exceeds the limit
        if (loadsInWindow >= this.maxLoadsPerWindow.get()) {
            // This branch is reached when loadsInWindow is at least the cap. With the default of
            // 3, the fourth load inside 30 s is rejected, and a cap of 0 rejects every call.
            final StringBuilder builder = BuilderHelpers.startWith("You have reached the maximum load calls of ");
            builder.append(this.maxLoadsPerWindow.get());
            builder.append(" for ");
            builder.append(adUnitId);
            builder.append(" within a ");
            // The window is printed in whole seconds, rounded down, so 30500 ms shows as 30.
            builder.append((int) Math.floor(this.loadWindowMs.get() / 1000.0F));
            builder.append(" second window. This ad unit id cannot be loaded for the next ");
            List loadTimes = (List) this.loadTimestamps.get(adUnitId);
            int seconds = 0;
            if (loadTimes != null && !loadTimes.isEmpty()) {
                // The wait is measured from the first stored stamp. For example, with a 30000 ms
                // window and that stamp 12000 ms old, it is ceil(18000 / 1000) = 18 seconds.
                seconds = (int) Math.ceil((this.loadWindowMs.get() - (System.currentTimeMillis() - ((Long) loadTimes.get(0)).longValue())) / 1000.0F);
            }

            builder.append(seconds);
            builder.append(" seconds.");
            final String errorMessage = builder.toString();

            MediationLogger.warn(errorMessage);
            throw new LimitExceededException(errorMessage);
        }

        // Add the current timestamp to the list, keeping at most the allowed number of entries
        synchronized (this) {
            // The list is created lazily on the first load that passes. The nested block takes the
            // same lock the method already holds.
            List loadTimes = (List) this.loadTimestamps.get(adUnitId);
            if (loadTimes == null) {
                loadTimes = new ArrayList<>();
                this.loadTimestamps.put(adUnitId, loadTimes);
            }

            loadTimes.add(Long.valueOf(System.currentTimeMillis()));
            // After each add, at most one oldest entry is dropped when the size exceeds the cap.
            // With a cap of 3, a fourth stamp pushes out the first one.
            if (loadTimes.size() > this.maxLoadsPerWindow.get()) {
                loadTimes.remove(0);
            }
        }
    }

    public final int getTotalLoadCount(String adUnitId) {
        Integer count = (Integer) this.totalLoadCounts.get(adUnitId);
        int result = 0;

        // Ids never counted return 0.
        return count == null ? result : count.intValue();
    }

    public final synchronized void countUnloadedLoad(String adUnitId) {
        Integer count = (Integer) this.unloadedLoadCounts.get(adUnitId);

        // The first count for an id stores 0 and then overwrites it with 1 on the next line.
        if (count == null) {
            count = Integer.valueOf(0);
            this.unloadedLoadCounts.put(adUnitId, count);
        }

        this.unloadedLoadCounts.put(adUnitId, count.intValue() + 1);
    }

    public final int getUnloadedLoadCount(String adUnitId) {
        Integer count = (Integer) this.unloadedLoadCounts.get(adUnitId);
        int result = 0;

        return count == null ? result : count.intValue();
    }

    /**
     * Called for every load request; countUnloadedLoad is called only for requests made while UNLOADED.
     */
    public final synchronized void countLoad(String adUnitId) {
        Integer count = (Integer) this.totalLoadCounts.get(adUnitId);

        if (count == null) {
            count = Integer.valueOf(0);
            this.totalLoadCounts.put(adUnitId, count);
        }

        // The read and the write run under the instance lock, so two concurrent calls cannot lose
        // an increment.
        this.totalLoadCounts.put(adUnitId, count.intValue() + 1);
    }
}
