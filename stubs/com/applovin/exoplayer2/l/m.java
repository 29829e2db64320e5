package com.applovin.exoplayer2.l;

/**
 * Stand-in for the AppLovin SDK's player event flags (obfuscated name).
 */
public final class m {
}
