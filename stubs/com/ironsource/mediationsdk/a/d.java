package com.ironsource.mediationsdk.a;

/**
 * Stand-in for one of the IronSource SDK's two event sinks (obfuscated name), which are not served:
 * one shared instance.
 */
public final class d extends b {
    public static final d instance = new d();

    public static d d() {
        return instance;
    }
}
