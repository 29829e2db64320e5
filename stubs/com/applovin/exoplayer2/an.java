package com.applovin.exoplayer2;

/**
 * Stand-in for the AppLovin SDK's player (obfuscated name).
 */
public final class an {
}
