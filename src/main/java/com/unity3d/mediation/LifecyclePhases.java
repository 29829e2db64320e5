/*
 * Holds only a nested enum that names four phases; no methods.
 */
package com.unity3d.mediation;

public interface LifecyclePhases {
    enum Phase {
        INSTANTIATION,
        TRACKING,
        DIAGNOSTICS,
        S2S;

        Phase() {
        }
    }
}
