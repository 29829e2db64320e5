package com.branefen.stjob.account;

import android.view.View;

import com.branefen.stjob.activities.BannerCallback;

/**
 * A click listener shared by several screens; case 2 closes the home screen's banner popup.
 */
public final class AccountClickListener implements View.OnClickListener {
    public final Object target;
    public final int cas;

    public AccountClickListener(Object target, int cas) {
        this.target = target;
        this.cas = cas;
    }

    @Override
    public final void onClick(View view) {
        if (cas == 2) {
            ((BannerCallback) target).activity.progressDialog.dismiss();
        }
    }
}
