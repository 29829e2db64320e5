package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for the AppLovin SDK's bundleable (obfuscated name); a creates one from a bundle.
 */
public class g_2 {

    public interface a {
        g_2 fromBundle(Bundle bundle);
    }
}
