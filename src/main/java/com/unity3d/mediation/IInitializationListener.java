package com.unity3d.mediation;

import com.unity3d.mediation.errors.SdkInitializationError;

/**
 * Told when the SDK's initialization completes or fails.
 */
public interface IInitializationListener {
    void onInitializationComplete();

    /**
     * InitializationFailedRunnable passes NETWORK_ERROR for IOException causes and UNKNOWN for
     * everything else.
     */
    void onInitializationFailed(SdkInitializationError error, String message);
}
