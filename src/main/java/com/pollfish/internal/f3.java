package com.pollfish.internal;

import android.view.View;

import com.branefen.stjob.activities.PaymentActivity;

/**
 * An app click listener that the obfuscator merged under this name; case 4 closes the payment
 * screen's info dialog.
 */
public final class f3 implements View.OnClickListener {
    public final Object target;
    public final int cas;

    public f3(Object target, int cas) {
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
