package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the AppLovin SDK's extractors factory helper (obfuscated name).
 */
public final class b0 {
    public static h_2[] a(l factory, Uri uri, Map map) {
        return factory.createExtractors();
    }
}
