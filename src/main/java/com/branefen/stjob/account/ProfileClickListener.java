/*
 * Routes clicks by the int type given at construction, casting the held activity to the class that
 * type expects. Type 0 opens ForgotPassword from FrontLogin, type 1 opens the account FAQ from
 * Profile, and type 2 opens ReferBonusActivity from MainActivity. Types 3, 4 and any other value
 * act as back buttons for SpinActivity, CpaOffer and Promote.
 */
package com.branefen.stjob.account;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.activities.FaqActivity;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.SpinActivity;
import com.branefen.stjob.offerwall.offers.CpaOffer;
import com.branefen.stjob.promo.Promote;

import java.util.Objects;

public final class ProfileClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;

    public ProfileClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                FrontLogin frontLogin = (FrontLogin) activity;
                int initMarker = FrontLogin.INIT_MARKER;
                // Casting null succeeds, so this check is what makes a null activity throw
                // NullPointerException before startActivity.
                Objects.requireNonNull(frontLogin);
                frontLogin.startActivity(new Intent(frontLogin.activity, ForgotPassword.class));
                androidx.appcompat.b.d(frontLogin.activity);
                break;
            }
            case 1: {
                Profile profile = (Profile) activity;
                int initMarker = Profile.INIT_MARKER;
                Objects.requireNonNull(profile);
                profile.startActivity(new Intent(profile.activity, FaqActivity.class).putExtra("type", "account"));
                androidx.appcompat.b.c(profile.activity);
                break;
            }
            case 2: {
                MainActivity mainActivity = (MainActivity) activity;
                int initMarker = MainActivity.INIT_MARKER;
                Objects.requireNonNull(mainActivity);
                mainActivity.startActivity(new Intent(mainActivity.activity, ReferBonusActivity.class));
                break;
            }
            case 3: {
                SpinActivity spinActivity = (SpinActivity) activity;
                int initMarker = SpinActivity.INIT_MARKER;
                // onBackPressed() goes through the activity's own back handling, so an override or
                // a registered back callback runs instead of a plain finish().
                spinActivity.onBackPressed();
                break;
            }
            case 4: {
                // Holding it as ComponentActivity does not change the call, because
                // onBackPressed() dispatches virtually to CpaOffer's handling.
                ComponentActivity cpaOffer = (CpaOffer) activity;
                int initMarker = CpaOffer.INIT_MARKER;
                cpaOffer.onBackPressed();
                break;
            }
            default: {
                Promote promote = (Promote) activity;
                int initMarker = Promote.INIT_MARKER;
                promote.onBackPressed();
                break;
            }
        }
    }
}
