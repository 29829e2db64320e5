/*
 * Routes clicks from several screens by the int type given at construction, casting the held
 * activity to the class that type expects. Type 0 opens the login link URL, and type 1 fills and
 * shows Profile's logout confirm dialog. Type 2 opens MainActivity's side drawer, type 3 starts a
 * UPI payment from PaymentActivity, and type 4 opens the offers FAQ from CpaOffer. Any other value
 * opens the store list from Promote.
 */
package com.branefen.stjob.account;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.branefen.stjob.R;
import com.branefen.stjob.activities.FaqActivity;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.PaymentActivity;
import com.branefen.stjob.activities.StoreList;
import com.branefen.stjob.offerwall.offers.CpaOffer;
import com.branefen.stjob.promo.Promote;
import com.branefen.stjob.utils.AdConfig;
import com.branefen.stjob.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class MenuClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;

    public MenuClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                AppUtils.openUrl(((FrontLogin) activity).activity, AdConfig.LOGIN_LINK_URL);
                break;
            case 1: {
                Profile profile = (Profile) activity;
                // The same dialog object is reused, so both buttons get fresh listeners here. Yes
                // runs DialogActionListener type 1, and No dismisses the dialog through
                // DialogClickListener type 1.
                profile.dialog.show();
                profile.dialogBinding.tvTitle.setText(profile.getString(R.string.are_you_sure));
                profile.dialogBinding.tvMessage.setText(profile.getString(R.string.are_you_sure_you_want_to_logout));
                profile.dialogBinding.btnYes.setVisibility(0);
                profile.dialogBinding.btnNo.setText(profile.getString(R.string.no));
                profile.dialogBinding.btnYes.setOnClickListener(new DialogActionListener(profile, 1));
                profile.dialogBinding.btnNo.setOnClickListener(new DialogClickListener(profile, 1));
                break;
            }
            case 2: {
                DrawerLayout drawerLayout = (DrawerLayout) ((MainActivity) activity).binding.drawerLayout;
                // 8388611 is Gravity.START; openDrawer throws when no drawer view has that gravity.
                drawerLayout.openDrawer(8388611);
                break;
            }
            case 3: {
                PaymentActivity paymentActivity = (PaymentActivity) activity;
                int initMarker = PaymentActivity.INIT_MARKER;
                Objects.requireNonNull(paymentActivity);
                Date time = Calendar.getInstance().getTime();
                // Locale.US keeps the digits ASCII whatever the device's locale.
                paymentActivity.transactionId = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.US).format(time);
                // Builds a UPI deep link with payee address (pa), payee name (pn), transaction
                // reference (tr), note (tn, the app name), amount (am) and currency (cu, INR).
                // ".00" is appended to amount, so 50 becomes "50.00".
                Uri uri = Uri.parse("upi://pay").buildUpon().appendQueryParameter("pa", paymentActivity.upiId)
                        .appendQueryParameter("pn", paymentActivity.payeeName).appendQueryParameter("tr", paymentActivity.transactionId)
                        .appendQueryParameter("tn", paymentActivity.getResources().getString(R.string.app_name))
                        .appendQueryParameter("am", paymentActivity.amount + ".00").appendQueryParameter("cu", "INR").build();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(uri);
                // The chooser is built first but used only when resolveActivity finds a handler.
                // Resolving the plain VIEW intent, not the chooser, is what shows whether any app
                // handles the upi link.
                Intent chooser = Intent.createChooser(intent, "Pay with");
                // Starts the chooser only if some app can pay the UPI link. Otherwise the user is
                // told to install a UPI app.
                if (intent.resolveActivity(paymentActivity.getPackageManager()) != null) {
                    // The payment app's result returns to PaymentActivity under request code 2.
                    paymentActivity.startActivityForResult(chooser, 2);
                } else {
                    paymentActivity.showAlert("No UPI app found, please install one to continue", true);
                }
                break;
            }
            case 4: {
                CpaOffer cpaOffer = (CpaOffer) activity;
                int initMarker = CpaOffer.INIT_MARKER;
                Objects.requireNonNull(cpaOffer);
                cpaOffer.startActivity(new Intent(cpaOffer.activity, FaqActivity.class).putExtra("type", "cpi"));
                androidx.appcompat.b.c(cpaOffer.activity);
                break;
            }
            default: {
                Promote promote = (Promote) activity;
                int initMarker = Promote.INIT_MARKER;
                Objects.requireNonNull(promote);
                promote.startActivity(new Intent(promote.activity, StoreList.class));
                break;
            }
        }
    }
}
