package com.applovin.exoplayer2.e.e;

import com.applovin.exoplayer2.e.h_2;

/**
 * Stand-in for the AppLovin SDK's container extractor (obfuscated name); i() creates its
 * extractors.
 */
public final class d {
    public static h_2[] i() {
        return new h_2[0];
    }
}
