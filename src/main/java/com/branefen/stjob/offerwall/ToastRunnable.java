/*
 * A Runnable that holds an activity, a message and a kind. run acts only when kind is 2 and does
 * nothing for any other kind.
 */
package com.branefen.stjob.offerwall;

import android.app.Activity;
import android.widget.Toast;

/**
 * An app runnable: kind 2 shows a message on the activity.
 */
public final class ToastRunnable implements Runnable {
    public final Activity activity;
    public final String message;
    public final int kind;

    public ToastRunnable(Activity activity, String message, int kind) {
        this.activity = activity;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            // Shows the message as a short toast on the held activity.
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }
}
