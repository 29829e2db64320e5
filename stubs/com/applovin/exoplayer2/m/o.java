package com.applovin.exoplayer2.m;

/**
 * Stand-in for the AppLovin SDK's player type (obfuscated name): a video size.
 */
public final class o {
}
