package com.unity3d.mediation;

import android.os.Handler;
import android.os.Looper;

/**
 * The mediation SDK's main-thread handler holder.
 */
public final class MainThreadHandler {
    /**
     * Typed Object, so users must cast it to Handler.
     */
    public final Object handler = new Handler(Looper.getMainLooper());
}
