package com.unity3d.mediation;

/**
 * Current state of the initialization process.
 */
public enum InitializationState {
    /**
     * Initial state, before initialization has started.
     */
    UNINITIALIZED,
    /**
     * State while initialization is in progress.
     */
    INITIALIZING,
    /**
     * State when initialization completed successfully.
     */
    INITIALIZED,
    /**
     * State when initialization failed.
     */
    FAILED
}
