/*
 * Delivers an initialization failure to the listener when run, turning the raw throwable into an
 * SdkInitializationError.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

import java.io.IOException;

/**
 * Runnable when initialization of sdk failed
 */
public final class InitializationFailedRunnable implements Runnable {
    public final IInitializationListener listener;
    public final Throwable error;
    public final String message;

    public InitializationFailedRunnable(IInitializationListener listener,
             Throwable error,
             String message) {
        this.listener = listener;
        this.error = error;
        this.message = message;
    }

    @Override
    public void run() {
        // Only an IOException counts as NETWORK_ERROR; any other throwable, and a null error, maps
        // to UNKNOWN, with the message passed through unchanged.
        listener.onInitializationFailed(error instanceof IOException ?
                SdkInitializationError.NETWORK_ERROR : SdkInitializationError.UNKNOWN, message);
    }
}
