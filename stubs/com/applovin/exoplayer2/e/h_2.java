package com.applovin.exoplayer2.e;

/**
 * Stand-in for the AppLovin SDK's media extractor (obfuscated name).
 */
public class h_2 {
}
