package com.applovin.exoplayer2.a;

/**
 * Stand-in for the AppLovin SDK's player analytics collector (obfuscated name), which no registry
 * serves; b0 is the release hook that a merged runnable calls, and it only marks the collector
 * released.
 */
public class a {
    public boolean released;

    public static void b0(a collector) {
        collector.released = true;
    }

    // Tells a listener of an event; the stand-in has no player events to tell.
    public static void I(b.a eventTime, b listener) {
    }
}
