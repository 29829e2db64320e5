package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * Stand-in for the AppLovin SDK's track selection parameters (obfuscated name).
 */
public final class i extends g_2 {
    public static g_2 b(Bundle bundle) {
        return new i();
    }
}
