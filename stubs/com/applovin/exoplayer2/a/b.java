package com.applovin.exoplayer2.a;

/**
 * Stand-in for the AppLovin SDK's player analytics listener (obfuscated name); a is the time of an
 * event.
 */
public interface b {

    final class a {
    }
}
