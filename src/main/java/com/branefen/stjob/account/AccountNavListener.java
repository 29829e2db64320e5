/*
 * Handles navigation clicks from four screens. The invite screen opens the FAQ with type "invite".
 * The about screen opens the website URL from prefs. MainActivity opens the about screen.
 * CreatePromo opens the store list. The action code given at construction decides which branch
 * runs and which activity type the stored target is cast to.
 */
package com.branefen.stjob.account;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.activities.AboutusActivity;
import com.branefen.stjob.activities.FaqActivity;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.StoreList;
import com.branefen.stjob.promo.CreatePromo;

public final class AccountNavListener implements View.OnClickListener {
    /**
     * Only 0, 1 and 2 are matched; any other code is the CreatePromo branch, whose cast fails if
     * the activity is of another type.
     */
    public final int action;
    public final AppCompatActivity target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InviteActivity inviteActivity = (InviteActivity) this.target;
                // Same launch as action 0 of AccountPromoListener, so either listener can serve
                // the invite screen's FAQ button.
                inviteActivity.startActivity(new Intent(inviteActivity.activity, FaqActivity.class).putExtra("type", "invite"));
                androidx.appcompat.b.c(inviteActivity.activity);
                return;
            case 1:
                ((AboutusActivity) this.target).openLink(App.prefs.getWebsiteUrl());
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.target;
                // Plain launch with no extras and no transition call, unlike the FAQ launches.
                mainActivity.startActivity(new Intent(mainActivity.activity, AboutusActivity.class));
                return;
            default:
                CreatePromo createPromo = (CreatePromo) this.target;
                // No extras are set, so StoreList opens the same way whatever promotion type
                // CreatePromo is building.
                createPromo.startActivity(new Intent(createPromo.activity, StoreList.class));
                return;
        }
    }

    public AccountNavListener(AppCompatActivity appCompatActivity, int i) {
        this.action = i;
        this.target = appCompatActivity;
    }
}
