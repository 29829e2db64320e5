/*
 * Handles clicks by action for leaving the app from signup, cancelling Profile's delete
 * confirmation, choosing Turkish, opening the coin store FAQ and sending the support form. The
 * default branch is the send button that AccountLanguageListener wires with action 4. It checks
 * the three contact fields in order, then posts them through sendSupportRequest, and
 * SupportCallback gets the result.
 */
package com.branefen.stjob.account;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.R;
import com.branefen.stjob.activities.FaqActivity;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.StoreList;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.support.SupportActivity;
import com.branefen.stjob.support.SupportCallback;

/**
 * Click listener keyed by action; the activity must match the cast of the chosen branch.
 */
public final class AccountToastListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int action;

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                final FrontSignup frontSignup = (FrontSignup)activity;
                // Dismisses the alert, then sends the user to the launcher with a MAIN/HOME intent
                // without finishing this screen.
                frontSignup.alertDialog.dismiss();
                final Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(268435456);
                frontSignup.startActivity(intent);
                break;
            }
            case 1: {
                ((Profile)activity).confirmDialog.dismiss();
                break;
            }
            case 2: {
                final MainActivity mainActivity = (MainActivity)activity;
                mainActivity.languageDialog.dismiss();
                mainActivity.changeLanguage("tr");
                break;
            }
            case 3: {
                final StoreList storeList = (StoreList)activity;
                // Opens the FAQ with type "coinstore" from the store list's activity field.
                storeList.startActivity(new Intent(storeList.activity, FaqActivity.class).putExtra("type", "coinstore"));
                androidx.appcompat.b.c(storeList.activity);
                break;
            }
            default: {
                final SupportActivity supportActivity = (SupportActivity)activity;
                // Fields are checked in the order email, subject, message, and the first empty one
                // stops the click with a single toast. Only emptiness is tested, without trimming,
                // so a field of spaces passes; e.g. email "x" with an empty subject shows
                // please_fill_details.
                if (supportActivity.contactBinding.email.getText().toString().isEmpty()) {
                    Toast.makeText(supportActivity.activity, supportActivity.getString(R.string.error_invalid_email), 0).show();
                    break;
                }
                if (supportActivity.contactBinding.subject.getText().toString().isEmpty()) {
                    Toast.makeText(supportActivity.activity, supportActivity.getString(R.string.please_fill_details), 0).show();
                    break;
                }
                if (supportActivity.contactBinding.message.getText().toString().isEmpty()) {
                    Toast.makeText(supportActivity.activity, supportActivity.getString(R.string.please_fill_details), 0).show();
                    break;
                }
                // Values are sent untrimmed, exactly as typed.
                final String email = supportActivity.contactBinding.email.getText().toString();
                final String subject = supportActivity.contactBinding.subject.getText().toString();
                final String message = supportActivity.contactBinding.message.getText().toString();
                // Progress is shown before the request, and SupportCallback receives the outcome.
                supportActivity.progressDialog.show();
                ApiClient.getClient().create(ApiService.class).sendSupportRequest(email, subject, message).enqueue(new SupportCallback(supportActivity));
                break;
            }
        }
    }

    public AccountToastListener(final AppCompatActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
