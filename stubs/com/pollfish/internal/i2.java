package com.pollfish.internal;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Stand-in for a survey SDK session (obfuscated name): its listeners, shared state, observers and
 * activity.
 */
public final class i2 {
    public final p3 a_5;
    public final p3 b_4 = new p3();
    public final f2 state;
    public final Object g = new Object();
    public final Object h_3 = new Object();
    public WeakReference<Activity> d_3;
    public int f;

    public i2(p3 listeners, f2 state) {
        this.a_5 = listeners == null ? new p3() : listeners;
        this.state = state;
    }
}
