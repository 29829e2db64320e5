/*
 * Handles clicks by action on the signup, refer bonus, main, payment, daily offer submit and daily
 * offer screens, casting activity to match. Two branches only start work whose outcome is handled
 * elsewhere. The refer code goes to the server, and EmailVerifyCallback handles the reply. The
 * storage permission check hands its outcome to PermissionResultListener.
 */
package com.branefen.stjob.account;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.karumi.dexter.Dexter;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.PaymentActivity;
import com.branefen.stjob.activities.PermissionResultListener;
import com.branefen.stjob.activities.SubmitDailyoffer;
import com.branefen.stjob.offerwall.offers.DailyOffer;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.AppUtils;

/**
 * Click listener keyed by action; the activity must match the cast of the chosen branch.
 */
public final class AccountPermissionListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                ((FrontSignup)activity).login(view);
                break;
            }
            case 1: {
                final ReferBonusActivity referBonusActivity = (ReferBonusActivity)activity;
                referBonusActivity.showProgress();
                // The trimmed refer code is encoded with code 12 and submitted after progress is
                // shown; EmailVerifyCallback receives the reply.
                ApiClient.getClient().create(ApiService.class).submit(AppUtils.encodeRequest(referBonusActivity.binding.referCode.getText().toString().trim(), 12, 0)).enqueue(new EmailVerifyCallback(referBonusActivity));
                break;
            }
            case 2: {
                final MainActivity mainActivity = (MainActivity)activity;
                // Unlike the other language cases, English only stores SELECTED_LANGUAGE in the
                // session and dismisses; changeLanguage is not called.
                mainActivity.session.putString("SELECTED_LANGUAGE", "en");
                mainActivity.languageDialog.dismiss();
                break;
            }
            case 3: {
                ((PaymentActivity)activity).infoDialog.dismiss();
                break;
            }
            case 4: {
                final SubmitDailyoffer submitDailyoffer = (SubmitDailyoffer)activity;
                // Dexter checks READ_EXTERNAL_STORAGE for this activity; what happens on grant or
                // denial is left to PermissionResultListener.
                Dexter.withActivity(submitDailyoffer.activity).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new PermissionResultListener(submitDailyoffer)).check();
                break;
            }
            default: {
                final DailyOffer dailyOffer = (DailyOffer)activity;
                // Any action of 5 or more ends here and expects a DailyOffer.
                dailyOffer.onBackPressed();
                break;
            }
        }
    }

    public AccountPermissionListener(final AppCompatActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
