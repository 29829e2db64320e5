package com.branefen.stjob.account;

import android.view.View;

/**
 * The "yes" of the profile's logout dialog (case 1): closes the dialog and logs out.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final Profile profile;
    public final int action;

    public DialogActionListener(Profile profile, int action) {
        this.profile = profile;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed before logout starts. Any action other than 1 leaves the click
        // doing nothing.
        if (action == 1) {
            profile.dialog.dismiss();
            new AccountActionListener(profile, 1).onClick(view);
        }
    }
}
