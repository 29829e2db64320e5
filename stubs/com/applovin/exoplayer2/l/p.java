package com.applovin.exoplayer2.l;

/**
 * Stand-in for the AppLovin SDK's player listener set (obfuscated name); a is one event for its
 * listeners.
 */
public final class p {

    public interface a {
        void invoke(Object listener);
    }

    /** An event with the flags of the events that came together. */
    public interface b {
        void invoke(Object listener, m flags);
    }
}
