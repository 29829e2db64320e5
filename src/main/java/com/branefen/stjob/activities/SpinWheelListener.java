package com.branefen.stjob.activities;

import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;

/**
 * Wheel listener for SpinActivity: when the wheel stops, the backend draws the spin's reward.
 */
public final class SpinWheelListener implements com.bluehomestudio.luckywheel.a {
        private final SpinActivity activity;

        public SpinWheelListener(SpinActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReachTarget() {
            activity.progressDialog.show();
            ApiClient.getClient().create(ApiService.class).spin(activity.session.getUserId()).enqueue(new SpinTimerCallback(activity));
        }
}
