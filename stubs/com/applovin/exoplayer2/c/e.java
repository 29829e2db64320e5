package com.applovin.exoplayer2.c;

/**
 * Stand-in for the AppLovin SDK's player type (obfuscated name): an audio attributes.
 */
public final class e {
}
