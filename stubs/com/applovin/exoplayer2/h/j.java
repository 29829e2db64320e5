package com.applovin.exoplayer2.h;

/**
 * Stand-in for the AppLovin SDK's player type (obfuscated name): a media period id.
 */
public final class j {
}
