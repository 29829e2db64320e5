package com.google.android.play.core.assetpacks;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * The instantiation service's back-off record (the obfuscator put it under this name): for each
 * key the number of failed requests and the time of the last, c clears a key, d records a failure.
 */
public final class e2 {
    public final ConcurrentHashMap<String, Pair<Integer, Long>> c = new ConcurrentHashMap<>();

    public final void c(String key) {
        c.remove(key);
    }

    public final void d(String key) {
        Pair<Integer, Long> record = c.get(key);
        c.put(key, new Pair<>(record == null ? 1 : record.getFirst() + 1, System.currentTimeMillis()));
    }
}
