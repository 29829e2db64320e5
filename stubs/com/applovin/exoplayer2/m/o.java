package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * Stand-in for the AppLovin SDK's player type (obfuscated name): a video size, which b reads back
 * from a bundle.
 */
public final class o extends g_2 {
    public int width;
    public int height;

    public static o b(Bundle bundle) {
        o size = new o();
        size.width = bundle.getInt("width");
        size.height = bundle.getInt("height");
        return size;
    }
}
