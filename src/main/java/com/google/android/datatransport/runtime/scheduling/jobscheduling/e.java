package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.Activity;
import android.widget.Toast;

/**
 * An app runnable that the obfuscator put under this name: kind 2 shows a message on the activity.
 */
public final class e implements Runnable {
    public final Activity activity;
    public final String message;
    public final int kind;

    public e(Activity activity, String message, int kind) {
        this.activity = activity;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
