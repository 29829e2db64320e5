package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the AppLovin SDK's extractors factory (obfuscated name).
 */
public interface l {
    h_2[] a(Uri uri, Map map);

    h_2[] createExtractors();
}
