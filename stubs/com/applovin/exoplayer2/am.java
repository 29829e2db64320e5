package com.applovin.exoplayer2;

/**
 * Stand-in for the AppLovin SDK's player playback parameters (obfuscated name).
 */
public final class am {
}
