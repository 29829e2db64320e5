package com.bumptech.glide.load.resource.transcode;

import android.os.Handler;
import android.os.Looper;

/**
 * The mediation SDK's main-thread handler holder, which the obfuscator put under this name.
 */
public final class c {
    public final Object c = new Handler(Looper.getMainLooper());
}
