package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.unity3d.mediation.ad.LoadListener;

/**
 * A mediation SDK runnable that the obfuscator put under this name: kind 3 tells a load listener
 * that its ad loaded.
 */
public final class o implements Runnable {
    public final Object target;
    public final int kind;

    public o(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 3) {
            ((LoadListener) target).onLoaded();
        }
    }
}
