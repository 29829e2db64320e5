package com.branefen.stjob.activities;

import android.os.CountDownTimer;

import com.branefen.stjob.R;

/**
 * The wait before the next spin: the spin button counts the seconds down, then spins again.
 */
public final class SpinTimer extends CountDownTimer {
    private final SpinActivity activity;

    public SpinTimer(SpinActivity activity, long millisInFuture) {
        // Ticks every 1000 ms. The label shows whole seconds left, rounded down: 59500 ms shows
        // 59.
        super(millisInFuture, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled again on every tick, so the button stays off for the whole wait.
        activity.binding.spinButton.setEnabled(false);
        activity.binding.spinButton.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        activity.binding.spinButton.setEnabled(true);
        activity.binding.spinButton.setText(R.string.spin);
    }
}
