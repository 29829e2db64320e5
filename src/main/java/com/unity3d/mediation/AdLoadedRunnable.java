package com.unity3d.mediation;

import com.unity3d.mediation.ad.LoadListener;

/**
 * A mediation SDK runnable: kind 3 tells a load listener that its ad loaded.
 */
public final class AdLoadedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public AdLoadedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any other kind does nothing. Kind 3 needs target to be a LoadListener, or the cast
        // throws.
        if (kind == 3) {
            ((LoadListener) target).onLoaded();
        }
    }
}
