package com.applovin.exoplayer2.g;

/**
 * Stand-in for the AppLovin SDK's player type (obfuscated name): a metadata entry.
 */
public final class a_2 {
}
