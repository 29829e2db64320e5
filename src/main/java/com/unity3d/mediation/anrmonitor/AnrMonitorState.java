package com.unity3d.mediation.anrmonitor;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The ANR monitor's state holder: state is the current state.
 */
public final class AnrMonitorState {
    public final AtomicReference<State> state = new AtomicReference<>(State.STOPPED);

    public enum State {
        STOPPED, MONITORING, ANR_DETECTED
    }
}
