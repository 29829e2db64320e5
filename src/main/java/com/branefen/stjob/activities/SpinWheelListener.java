package com.branefen.stjob.activities;

/**
 * Wheel listener for SpinActivity; it holds the activity and adds no methods here.
 */
public final class SpinWheelListener implements com.bluehomestudio.luckywheel.a {
        private final SpinActivity activity;

        public SpinWheelListener(SpinActivity activity) {
            this.activity = activity;
        }
}
