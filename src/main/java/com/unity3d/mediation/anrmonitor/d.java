package com.unity3d.mediation.anrmonitor;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The ANR monitor's state holder: a_5 is the current state.
 */
public final class d {
    public final AtomicReference<a> a_5 = new AtomicReference<>(a.STOPPED);

    public enum a {
        STOPPED, MONITORING, ANR_DETECTED
    }
}
