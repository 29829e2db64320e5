/*
 * Handles share, website, profile and back clicks by action across the invite, about, main, reward
 * category, daily offer submit and offerwall screens. The stored activity is cast to the type the
 * chosen branch needs.
 */
package com.branefen.stjob.account;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.activities.AboutusActivity;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.RewardCategory;
import com.branefen.stjob.activities.SubmitDailyoffer;
import com.branefen.stjob.offerwall.offers.OfferwallActivity;
import com.branefen.stjob.utils.AppUtils;

/**
 * Click listener keyed by action; the activity must match the cast of the chosen branch.
 */
public final class AccountShareListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                final InviteActivity inviteActivity = (InviteActivity)activity;
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.SUBJECT", inviteActivity.getString(R.string.app_name));
                // Concatenation turns the Spanned from Html.fromHtml into plain text, dropping
                // markup. The refer code and a store link built from this package name are
                // appended; e.g. refer code ABC yields "Use my referral code ABC on signup." after
                // the share text.
                intent.putExtra("android.intent.extra.TEXT", Html.fromHtml(App.session.getShareText()) + "\nUse my referral code " + App.user.getReferCode() + " on signup.\n\nDownload link: https://play.google.com/store/apps/details?id=" + inviteActivity.getPackageName());
                intent.setType("text/plain");
                // Wrapped in a chooser titled "Share", so the user picks the target app each time.
                inviteActivity.startActivity(Intent.createChooser(intent, "Share"));
                break;
            }
            case 1: {
                // Opens the website URL held by the session through AppUtils.
                AppUtils.openUrl(((AboutusActivity)activity).activity, App.session.getWebsiteUrl());
                break;
            }
            case 2: {
                final MainActivity mainActivity = (MainActivity)activity;
                mainActivity.startActivity(new Intent(mainActivity.activity, Profile.class));
                break;
            }
            case 3: {
                final RewardCategory rewardCategory = (RewardCategory)activity;
                rewardCategory.onBackPressed();
                break;
            }
            case 4: {
                final SubmitDailyoffer submitDailyoffer = (SubmitDailyoffer)activity;
                // The submit dialog is dismissed before leaving the screen, so it is not left
                // attached to a finishing activity.
                submitDailyoffer.submitDialog.dismiss();
                submitDailyoffer.onBackPressed();
                break;
            }
            default: {
                final OfferwallActivity offerwallActivity = (OfferwallActivity)activity;
                // Any action of 5 or more ends here and expects an OfferwallActivity.
                offerwallActivity.onBackPressed();
                break;
            }
        }
    }

    public AccountShareListener(final AppCompatActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
