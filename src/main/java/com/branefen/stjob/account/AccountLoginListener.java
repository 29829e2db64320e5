/*
 * Routes clicks from five screens by action code. The login screen opens FrontLogin with a zoom
 * transition. MainActivity opens the support URL from prefs. Rewards opens the FAQ screen with
 * type "redeem". The about and CreatePromo screens go back. Each branch casts the stored activity
 * to the type its code expects, so a mismatched pair throws ClassCastException on click.
 */
package com.branefen.stjob.account;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.activities.AboutusActivity;
import com.branefen.stjob.activities.FaqActivity;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.Rewards;
import com.branefen.stjob.promo.CreatePromo;
import com.branefen.stjob.utils.AppUtils;

public final class AccountLoginListener implements View.OnClickListener {
    /**
     * Codes 0 to 3 are matched; any other value is treated as the CreatePromo back button.
     */
    public final int action;
    public final AppCompatActivity target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoginMainActivity loginMainActivity = (LoginMainActivity) this.target;
                loginMainActivity.startActivity(new Intent(loginMainActivity.activity, FrontLogin.class));
                // Called right after startActivity, overridePendingTransition swaps the default
                // animation of this launch for the zoom enter and exit pair.
                loginMainActivity.activity.overridePendingTransition(R.anim.animate_zoom_enter, R.anim.animate_zoom_exit);
                return;
            case 1:
                ((AboutusActivity) this.target).onBackPressed();
                return;
            case 2:
                // The support URL is read from prefs at click time, not when the listener is
                // built.
                AppUtils.openUrl(((MainActivity) this.target).activity, App.prefs.getSupportUrl());
                return;
            case 3:
                Rewards rewards = (Rewards) this.target;
                // FaqActivity is reached from these listeners with "invite", "redeem" and
                // "offerwall" under the "type" key; this branch sends "redeem".
                rewards.startActivity(new Intent(rewards.activity, FaqActivity.class).putExtra("type", "redeem"));
                androidx.appcompat.b.c(rewards.activity);
                return;
            default:
                ((CreatePromo) this.target).onBackPressed();
                return;
        }
    }

    public AccountLoginListener(AppCompatActivity appCompatActivity, int i) {
        this.action = i;
        this.target = appCompatActivity;
    }
}
