/*
 * Handles clicks for three screens chosen by action code. On the login screen it closes the exit
 * dialog and sends the user to the device home screen. On Rewards it closes the dialog. On
 * PromoVideo it opens CreatePromo with "video" as the type. The stored activity must match the
 * type its code casts to.
 */
package com.branefen.stjob.account;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.activities.Rewards;
import com.branefen.stjob.promo.CreatePromo;
import com.branefen.stjob.promo.PromoVideo;

public final class AccountHomeListener implements View.OnClickListener {
    /**
     * 0 and 1 are matched; every other value runs the PromoVideo branch.
     */
    public final int action;
    public final AppCompatActivity target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LoginMainActivity loginMainActivity = (LoginMainActivity) this.target;
                // The exit dialog is closed before the home intent starts, so it is not still
                // showing when the user comes back.
                loginMainActivity.exitDialog.dismiss();
                // An ACTION_MAIN intent with the HOME category resolves to the device launcher;
                // this activity is not finished, only moved to the background.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(268435456);
                loginMainActivity.startActivity(intent);
                return;
            case 1:
                ((Rewards) this.target).dialog.dismiss();
                return;
            default:
                PromoVideo promoVideo = (PromoVideo) this.target;
                Intent createIntent = new Intent(promoVideo, CreatePromo.class);
                // The promotion kind travels to CreatePromo under the "type" key.
                createIntent.putExtra("type", "video");
                promoVideo.startActivity(createIntent);
                return;
        }
    }

    public AccountHomeListener(AppCompatActivity appCompatActivity, int i) {
        this.action = i;
        this.target = appCompatActivity;
    }
}
