package com.ironsource.mediationsdk.a;

/**
 * Stand-in for one of the IronSource SDK's two event sinks (obfuscated name), which are not served:
 * one shared instance.
 */
public final class h extends b {
    public static final h instance = new h();

    public static h d() {
        return instance;
    }
}
