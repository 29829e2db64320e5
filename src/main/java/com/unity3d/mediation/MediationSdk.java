package com.unity3d.mediation;

import android.content.Context;

/**
 * The SDK's entry: initialize() builds the shared services once and initializes the SDK for a
 * game; the listener hears when that completed or failed.
 */
public final class MediationSdk {

    public static synchronized void initialize(Context context, String gameId, IInitializationListener listener) {
        // Synchronized, so concurrent first calls build one instance. Later calls keep the first
        // context and only call start() again.
        if (MediationComponents.INSTANCE == null) {
            MediationComponents.INSTANCE = new MediationComponents(context);
        }
        MediationComponents.INSTANCE.adController.start(gameId, listener);
    }
}
