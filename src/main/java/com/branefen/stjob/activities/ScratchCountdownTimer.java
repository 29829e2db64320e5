/*
 * Counts down the scratch card cooldown in one-second steps and shows the seconds left on the
 * action button. At the end it resets the card if scratches remain, and otherwise leaves the
 * button disabled.
 */
package com.branefen.stjob.activities;

import android.os.CountDownTimer;
import android.view.View;

import com.branefen.stjob.utils.AdConfig;

public final class ScratchCountdownTimer extends CountDownTimer {
        final ScratchActivity activity;

        public ScratchCountdownTimer(ScratchActivity activity, long millisInFuture) {
            super(millisInFuture, 1000);
            this.activity = activity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            long seconds = millisUntilFinished / 1000;
            // Alpha is set back to full on each tick, so a button dimmed earlier is readable while
            // it counts.
            activity.binding.actionButton.setAlpha(1.0f);
            activity.binding.actionButton.setText(String.valueOf(seconds));
        }

        @Override
        public void onFinish() {
            // A hidden button is shown again before its enabled state is set.
            if (activity.binding.actionButton.getVisibility() == View.GONE)
                activity.binding.actionButton.setVisibility(View.VISIBLE);
            // When AdConfig.scratchCount is at zero or below, the button stays disabled at 0.1
            // alpha; otherwise resetCard prepares another scratch.
            if (AdConfig.scratchCount <= 0) {
                activity.binding.actionButton.setEnabled(false);
                activity.binding.actionButton.setAlpha(0.1f);
            } else {
                activity.resetCard();
            }
        }
}
