package com.unity3d.mediation;

import com.unity3d.mediation.ad.LoadListener;
import com.unity3d.mediation.errors.LoadError;

import retrofit2.i$a$a;

/**
 * One Runnable class that serves two callback dispatches, chosen by type.
 */
public final class DispatchRunnable implements Runnable {

    // Selects which of the two dispatch actions runs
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
            // Type 0 reports a load failure to a LoadListener; target and argument must be a
            // LoadListener and a LoadError.
            case 0:
                AdLoader.notifyLoadFailed((LoadListener) this.target, (LoadError) this.argument, throwable);
                return;
            // Any other type is treated as a retrofit failure callback, and a wrong type causes a
            // ClassCastException.
            default: {
                i$a$a call = (i$a$a) this.target;
                retrofit2.d callback = (retrofit2.d) this.argument;
                callback.a(call.this$0, throwable);
                return;
            }
        }
    }
}
