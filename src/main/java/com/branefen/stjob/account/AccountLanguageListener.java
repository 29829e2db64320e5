/*
 * Dispatches clicks by action for terms, account deletion, Hindi, payment back, splash
 * continuation and the support contact dialog. Case 1 is the yes button of Profile's delete
 * confirmation, which AccountMenuListener case 1 sets up. The default branch opens the contact
 * dialog and wires its send and cancel buttons.
 */
package com.branefen.stjob.account;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.PaymentActivity;
import com.branefen.stjob.activities.Splash;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.support.SupportActivity;
import com.branefen.stjob.utils.AdConfig;
import com.branefen.stjob.utils.AppUtils;

/**
 * Click listener keyed by action; the activity must match the cast of the chosen branch.
 */
public final class AccountLanguageListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int action;

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                // Opens AdConfig.termsUrl through AppUtils, using the signup screen's activity
                // field as the context.
                AppUtils.openUrl(((FrontSignup)activity).activity, AdConfig.termsUrl);
                break;
            }
            case 1: {
                final Profile profile = (Profile)activity;
                // Progress is shown first; LogoutCallback gets the response to a request that
                // encodeRequest builds from an empty payload and code 13.
                profile.progressDialog.show();
                ApiClient.getClient().create(ApiService.class).submit(AppUtils.encodeRequest("", 13, 0)).enqueue(new LogoutCallback(profile));
                break;
            }
            case 2: {
                final MainActivity mainActivity = (MainActivity)activity;
                mainActivity.languageDialog.dismiss();
                // Same pattern as the other language cases, with "hi".
                mainActivity.changeLanguage("hi");
                break;
            }
            case 3: {
                final PaymentActivity paymentActivity = (PaymentActivity)activity;
                paymentActivity.onBackPressed();
                break;
            }
            case 4: {
                final Splash splash = (Splash)activity;
                // Dismisses the info dialog before continueLaunch carries on with startup.
                splash.infoDialog.dismiss();
                splash.continueLaunch();
                break;
            }
            default: {
                final SupportActivity supportActivity = (SupportActivity)activity;
                supportActivity.contactDialog.show();
                // Both buttons get new listeners each time the dialog opens; send uses action 4,
                // which reaches the default branch of AccountToastListener.
                supportActivity.contactBinding.sendButton.setOnClickListener(new AccountToastListener(supportActivity, 4));
                // Cancel uses action 6, which reaches the default branch of AccountDialogListener
                // and dismisses this dialog.
                supportActivity.contactBinding.cancelButton.setOnClickListener(new AccountDialogListener(supportActivity, 6));
                break;
            }
        }
    }

    public AccountLanguageListener(final AppCompatActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
