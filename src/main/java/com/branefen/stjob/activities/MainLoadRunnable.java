package com.branefen.stjob.activities;

/**
 * Runs 5 s after the home screen asked for an ad (mode 0): the loading dialog closes and the ad
 * shows when it has loaded.
 */
public final class MainLoadRunnable implements Runnable {
    public final MainActivity mainActivity;
    public final int mode;

    public MainLoadRunnable(MainActivity mainActivity, int mode) {
        this.mainActivity = mainActivity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Other modes do nothing. If the ad has not loaded within the delay, the dialog still
        // closes and no ad is shown.
        if (mode == 0) {
            mainActivity.loadingDialog.dismiss();
            if (mainActivity.adFormat.loaded) {
                mainActivity.adFormat.show();
            }
        }
    }
}
