package com.unity3d.mediation.errors;

/**
 * Why the SDK failed to initialize.
 */
public enum SdkInitializationError {
    NETWORK_ERROR, UNKNOWN
}
