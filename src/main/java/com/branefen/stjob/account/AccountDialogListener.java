/*
 * Dispatches clicks by action. The roles are retrying signup, the two-step email OTP flow on the
 * refer bonus screen, choosing Spanish, and closing dialogs or going back on several screens. The
 * refer bonus branch depends on state: codeSent on the activity decides whether a click verifies
 * the entered OTP or requests a new one. The default branch is the cancel button of the support
 * contact dialog, wired by AccountLanguageListener.
 */
package com.branefen.stjob.account;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.PaymentActivity;
import com.branefen.stjob.activities.StoreList;
import com.branefen.stjob.offerwall.offers.DailyOffer;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.support.SupportActivity;

/**
 * Click listener keyed by action; the activity must be the subclass that the chosen branch casts to.
 */
public final class AccountDialogListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int action;

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                final FrontSignup frontSignup = (FrontSignup)activity;
                // Dismisses the alert and sets isRetry before calling signup again with the
                // trimmed name, email and password.
                frontSignup.alertDialog.dismiss();
                frontSignup.isRetry = true;
                frontSignup.signup(frontSignup.binding.name.getText().toString().trim(), frontSignup.binding.email.getText().toString().trim(),
                        frontSignup.binding.password.getText().toString().trim());
                break;
            }
            case 1: {
                final ReferBonusActivity referBonusActivity = (ReferBonusActivity)activity;
                // Once codeSent is true, each click verifies the OTP against the email; before
                // that, each click requests a new code with the purpose "verify".
                if (referBonusActivity.codeSent) {
                    final String otp = referBonusActivity.binding.otp.getText().toString().trim();
                    // Progress is shown before the request, and EmailVerifiedCallback receives the
                    // result.
                    referBonusActivity.showProgress();
                    // As for the OTP request, the email is trimmed before it is sent.
                    ApiClient.getClient().create(ApiService.class).verifyOtp(otp, referBonusActivity.binding.email.getText().toString().trim()).enqueue(new EmailVerifiedCallback(referBonusActivity));
                    break;
                }
                final String email = referBonusActivity.binding.email.getText().toString().trim();
                referBonusActivity.showProgress();
                // OtpVerifyCallback handles the reply to the code request.
                ApiClient.getClient().create(ApiService.class).requestOtp(email, "verify").enqueue(new OtpVerifyCallback(referBonusActivity));
                break;
            }
            case 2: {
                final MainActivity mainActivity = (MainActivity)activity;
                mainActivity.languageDialog.dismiss();
                // Dismisses the dialog before changeLanguage("es"); case 2 of
                // AccountLanguageListener and AccountToastListener does the same with "hi" and
                // "tr".
                mainActivity.changeLanguage("es");
                break;
            }
            case 3: {
                ((PaymentActivity)activity).infoDialog.dismiss();
                break;
            }
            case 4: {
                final StoreList storeList = (StoreList)activity;
                storeList.onBackPressed();
                break;
            }
            case 5: {
                ((DailyOffer)activity).dailyFaq(view);
                break;
            }
            // Every action of 6 or more lands here; the support screen passes 6 for its cancel
            // button.
            default: {
                ((SupportActivity)activity).contactDialog.dismiss();
                break;
            }
        }
    }

    public AccountDialogListener(final AppCompatActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
