/*
 * A single click handler shared by several screens: the action code fixed at construction picks
 * which type the stored target is cast to and what the click does. Most branches close a dialog
 * held by that screen or go back. The CreatePromo branch also resets the form. The target must be
 * of the type its action expects, or the cast throws ClassCastException when the click arrives.
 */
package com.branefen.stjob.account;

import android.view.View;

import com.branefen.stjob.activities.ArticleActivity;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.Rewards;
import com.branefen.stjob.promo.CreatePromo;

public final class AccountDismissListener implements View.OnClickListener {
    /**
     * Codes 0 to 4 each pick one target type; any other value, negative included, falls to the
     * CreatePromo branch.
     */
    public final int action;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ((LoginMainActivity) this.target).dialog.dismiss();
                return;
            case 1:
                ((ArticleActivity) this.target).onBackPressed();
                return;
            case 2:
                ((MainActivity) this.target).dialog.dismiss();
                return;
            case 3:
                ((Rewards) this.target).dialog.dismiss();
                return;
            case 4:
                ((com.google.android.material.bottomsheet.BottomSheetDialog) this.target).dismiss();
                return;
            default:
                // Title and link are cleared and quantity is reset to "0" before the result dialog
                // closes, so the next promotion starts from an empty form.
                CreatePromo createPromo = (CreatePromo) this.target;
                createPromo.binding.titleInput.setText("");
                createPromo.binding.linkInput.setText("");
                createPromo.quantityInput.setText("0");
                createPromo.resultDialog.dismiss();
                return;
        }
    }

    /**
     * The target is a plain Object here because code 4 takes a BottomSheetDialog, not an activity.
     */
    public AccountDismissListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
