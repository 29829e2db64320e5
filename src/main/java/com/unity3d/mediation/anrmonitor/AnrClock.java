package com.unity3d.mediation.anrmonitor;

import android.os.SystemClock;

/**
 * The ANR monitor's time source; Default reads the uptime clock.
 */
public interface AnrClock {
    long now();

    final class Default implements AnrClock {
        @Override
        public final long now() {
            // Uptime skips deep sleep, so sleep never counts as blocking.
            return SystemClock.uptimeMillis();
        }
    }
}
