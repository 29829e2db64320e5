package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * Stand-in for the AppLovin SDK's ad playback state (obfuscated name).
 */
public final class a extends g_2 {
    public static g_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.h.a.a();
    }
}
