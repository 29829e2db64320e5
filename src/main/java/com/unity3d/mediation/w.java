package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

import java.io.IOException;

/**
 * Runnable when initialization of sdk failed
 */
public final class w implements Runnable {
    public final IInitializationListener c;
    public final Throwable d;
    public final String e;

    public w(IInitializationListener listener,
             Throwable error,
             String message) {
        this.c = listener;
        this.d = error;
        this.e = message;
    }

    @Override
    public void run() {
        c.onInitializationFailed(d instanceof IOException ?
                SdkInitializationError.NETWORK_ERROR : SdkInitializationError.UNKNOWN, e);
    }
}
