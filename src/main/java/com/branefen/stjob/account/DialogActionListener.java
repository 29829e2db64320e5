package com.branefen.stjob.account;

import android.view.View;

/**
 * The "yes" of the profile's logout dialog (case 1): closes the dialog and logs out.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Profile profile;
    public final int cas;

    public DialogActionListener(Profile profile, int cas) {
        this.profile = profile;
        this.cas = cas;
    }

    @Override
    public final void onClick(View view) {
        if (cas == 1) {
            profile.dialog.dismiss();
            new AccountActionListener(profile, 1).onClick(view);
        }
    }
}
