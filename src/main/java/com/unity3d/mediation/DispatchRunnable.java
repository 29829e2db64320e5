/*
 * Wraps a deferred callback as a Runnable: the fields hold the listener, its argument and a
 * throwable, and run picks the action by type, so the call can be handed to an executor.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.ad.LoadListener;
import com.unity3d.mediation.errors.LoadError;


/**
 * A Runnable that dispatches a callback, chosen by type.
 */
public final class DispatchRunnable implements Runnable {

    // Selects which dispatch action runs
    public final int type;
    public final Object target;
    public final Object argument;
    public final Throwable throwable;

    public DispatchRunnable(Object target, Object argument, Throwable throwable, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Type 0 casts target to LoadListener and argument to LoadError; any other type does
            // nothing.
            case 0:
                AbstractAdUnit.notifyLoadFailed((LoadListener) this.target, (LoadError) this.argument, throwable);
                return;
        }
    }
}
