package com.branefen.stjob.activities;

import android.view.View;

/**
 * A click listener of the app's screens, by case; case 4 closes the payment screen's info dialog.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final Object target;
    public final int cas;

    public DialogCloseListener(Object target, int cas) {
        this.target = target;
        this.cas = cas;
    }

    @Override
    public final void onClick(View view) {
        if (cas == 4) {
            ((PaymentActivity) target).infoDialog.dismiss();
        }
    }
}
