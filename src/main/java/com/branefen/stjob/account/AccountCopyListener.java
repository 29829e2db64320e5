/*
 * Handles clicks on the invite, refer bonus, main, payment and daily offer submit screens. It
 * picks a branch by action and casts the stored activity to match. Case 3 is the contact button
 * that AccountActionListener wires in the payment info dialog.
 */
package com.branefen.stjob.account;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.PaymentActivity;
import com.branefen.stjob.activities.SubmitDailyoffer;
import com.branefen.stjob.utils.AppUtils;

/**
 * Click listener keyed by action; the activity must match the cast of the chosen branch.
 */
public final class AccountCopyListener implements View.OnClickListener {
    public final int action;
    public final AppCompatActivity activity;

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0: {
                final InviteActivity inviteActivity = (InviteActivity)activity;
                ((ClipboardManager)inviteActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("link", App.user.getReferCode()));
                AppUtils.showToast(inviteActivity.activity, "Code copied!");
                break;
            }
            case 1: {
                ((ReferBonusActivity)activity).resultDialog.dismiss();
                break;
            }
            case 2: {
                final MainActivity mainActivity = (MainActivity)activity;
                // Opens the History screen using MainActivity's activity field as the context.
                mainActivity.startActivity(new Intent(mainActivity.activity, History.class));
                break;
            }
            case 3: {
                final PaymentActivity paymentActivity = (PaymentActivity)activity;
                // The info dialog is dismissed before the external view intent starts, so it is
                // not left open when the user returns.
                paymentActivity.infoDialog.dismiss();
                // whatsappNumber is appended as is between the fixed prefix and a prefilled
                // message, and the system picks which app handles the view intent.
                paymentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ai.calnovex.sdk.BuilderHelpers.startWith("https://api.whatsapp.com/send/?phone=").append(paymentActivity.whatsappNumber)
                        .append("&text=I%20want%20to%20purchase%20coin&app_absent=0/").toString())));
                break;
            }
            // Any action other than 0 to 3 lands here and expects a SubmitDailyoffer.
            default: {
                ((SubmitDailyoffer)activity).submitDialog.dismiss();
                break;
            }
        }
    }

    public AccountCopyListener(final AppCompatActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
