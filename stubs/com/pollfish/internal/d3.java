package com.pollfish.internal;

import android.app.Activity;

/**
 * Stand-in for the survey SDK's dependencies (obfuscated name): its session (a_5), its parameter
 * and listener holders.
 */
public final class d3 {
    public i2 a_5 = new i2(new p3(), new f2());
    private final p3 params = new p3();
    private final p3 cache = new p3();
    private final p3 listeners = new p3();

    public p3 c() {
        return params;
    }

    public p3 b() {
        return cache;
    }

    public p3 g() {
        return listeners;
    }

    // The activity of the next request, which g().i() starts.
    public void a(Activity activity) {
        a_5.d_3 = new java.lang.ref.WeakReference<>(activity);
    }
}
