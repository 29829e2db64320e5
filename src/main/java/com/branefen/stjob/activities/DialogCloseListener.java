package com.branefen.stjob.activities;

import android.view.View;

/**
 * A click listener of the app's screens, by case; case 4 closes the payment screen's info dialog.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public DialogCloseListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Every other action does nothing. For action 4 the target must be a PaymentActivity whose
        // infoDialog is already built.
        if (action == 4) {
            ((PaymentActivity) target).infoDialog.dismiss();
        }
    }
}
