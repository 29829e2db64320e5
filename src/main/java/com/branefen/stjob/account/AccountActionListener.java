/*
 * Routes a click to one of six screens or to a bottom sheet. The branch is chosen by the action
 * code fixed at construction. The caller passes the receiving object as target, and onClick casts
 * it to the type that branch needs, so a mismatched pair fails only when the view is clicked.
 * Branches reach directly into public fields of the target, such as bindings, dialogs, session and
 * adFormat, so renaming those fields there breaks this listener. The payment branch also wires the
 * info dialog's buttons to DialogCloseListener and AccountCopyListener.
 */
package com.branefen.stjob.account;

import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.ads.androidsdk.sdk.format.AdFormat;
import com.branefen.stjob.activities.DialogCloseListener;
import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.activities.MainLoadRunnable;
import com.branefen.stjob.activities.PaymentActivity;
import com.branefen.stjob.activities.Splash;
import com.branefen.stjob.adapters.FeedAdapter;
import com.branefen.stjob.utils.AdConfig;
import com.branefen.stjob.utils.AppUtils;

/**
 * One click listener shared by several screens; action picks the branch and target must be the type
 * that branch casts to, or onClick throws ClassCastException.
 */
public final class AccountActionListener implements View.OnClickListener {
    /**
     * Held as Object so one class can serve activities, adapter view holders and dialogs; its
     * runtime type must match action.
     */
    public final Object target;
    public final int action;

    @Override
    public final void onClick(View view) {
        // Any action outside 0 to 5 falls to the default branch, which expects a bottom sheet dialog.
        boolean valid = false;
        switch (action) {
            case 0:
                FrontLogin frontLogin = (FrontLogin)target;
                boolean online = AppUtils.isNetworkAvailable(frontLogin);
                // The offline error is only shown; validation and the login call still go ahead
                // afterwards.
                if(!online) {
                    AppUtils.showError(frontLogin.activity, frontLogin.getString(R.string.no_internet));
                }
                // Every read trims, so input made only of spaces counts as empty.
                if (TextUtils.isEmpty(frontLogin.binding.email.getText().toString().trim())) {
                    frontLogin.binding.email.setError(frontLogin.getResources().getString(R.string.error_field_required));
                    valid = false;
                } else if (frontLogin.binding.email.getText().toString().trim().matches(frontLogin.emailPattern)) {
                    valid = true;
                } else {
                    // An email that fails the pattern leaves valid at its starting false without
                    // an explicit assignment.
                    frontLogin.binding.email.setError(frontLogin.getResources().getString(R.string.error_invalid_email));
                }
                // Checked after the email so both fields can show their errors on the same click.
                if (TextUtils.isEmpty(frontLogin.binding.password.getText().toString().trim())) {
                    frontLogin.binding.password.setError(frontLogin.getResources().getString(R.string.error_invalid_password));
                    valid = false;
                }
                if (valid) {
                    // login receives the trimmed strings, read again from the fields.
                    frontLogin.login(frontLogin.binding.email.getText().toString().trim(), frontLogin.binding.password.getText().toString().trim());
                }
                break;
            case 1:
                Profile profile = (Profile)target;
                // Logs out the session before finishing and opening the login screen, so the new
                // screen starts with no user.
                profile.session.logout();
                profile.finish();
                profile.startActivity(new Intent(profile.activity, LoginMainActivity.class));
                break;
            case 2:
                MainActivity mainActivity = (MainActivity)target;
                AdFormat adFormat = mainActivity.adFormat;
                // Copies every id and key from AdConfig onto the shared adFormat and adds the
                // current user id, so load sees the full configuration.
                adFormat.placementId = AdConfig.placementId;
                adFormat.appId = AdConfig.appId;
                adFormat.appKey = AdConfig.appKey;
                adFormat.secretKey = AdConfig.secretKey;
                adFormat.publisherId = AdConfig.publisherId;
                adFormat.bannerId = AdConfig.bannerId;
                adFormat.interstitialId = AdConfig.interstitialId;
                adFormat.rewardedId = AdConfig.rewardedId;
                adFormat.userId = App.session.getUserId();
                adFormat.load();
                mainActivity.loadingDialog.show();
                // A Handler made here posts to the current thread's looper; MainLoadRunnable with
                // mode 0 runs after a fixed 5000 ms, whether or not the ad load has finished.
                new Handler().postDelayed(new MainLoadRunnable(mainActivity, 0), 5000);
                break;
            case 3:
                PaymentActivity paymentActivity = (PaymentActivity)target;
                // The dialog is shown first and filled afterwards; transferDetail is rendered as
                // HTML.
                paymentActivity.infoDialog.show();
                paymentActivity.infoBinding.title.setText(paymentActivity.getString(R.string.transfer_detail));
                paymentActivity.infoBinding.icon.setImageDrawable(paymentActivity.getResources().getDrawable(R.drawable.ic_doller));
                paymentActivity.infoBinding.message.setText(Html.fromHtml(paymentActivity.transferDetail));
                paymentActivity.infoBinding.primaryButton.setVisibility(View.VISIBLE);
                paymentActivity.infoBinding.secondaryButton.setVisibility(View.VISIBLE);
                paymentActivity.infoBinding.primaryButton.setText(paymentActivity.getString(R.string.close));
                paymentActivity.infoBinding.secondaryButton.setText(paymentActivity.getString(R.string.contact_us));
                // Close goes to DialogCloseListener action 4; contact goes to AccountCopyListener
                // action 3, which dismisses this dialog and opens a chat link.
                paymentActivity.infoBinding.primaryButton.setOnClickListener(new DialogCloseListener(paymentActivity, 4));
                paymentActivity.infoBinding.secondaryButton.setOnClickListener(new AccountCopyListener(paymentActivity, 3));
                break;
            case 4:
                Splash splash = (Splash)target;
                // While still offline the dialog is dismissed and shown again, so the user stays
                // on it until the network returns.
                if (AppUtils.isNetworkAvailable(splash)) {
                    splash.noInternetDialog.dismiss();
                    splash.loadApp();
                    break;
                } else {
                    splash.noInternetDialog.dismiss();
                    splash.noInternetDialog.show();
                    break;
                }
            case 5:
                FeedAdapter.VideoHolder videoHolder = (FeedAdapter.VideoHolder) target;
                // Forwards the click to the adapter's item listener with the holder's current
                // adapter position, which is RecyclerView.NO_POSITION (-1) if the holder is not
                // bound.
                videoHolder.adapter.listener.onItemClick(view, videoHolder.getAdapterPosition());
                break;
            default:
                // Cast to BottomSheetDialog but held as AppCompatDialog, which is all dismiss
                // needs.
                androidx.appcompat.app.AppCompatDialog dailyOfferActivity = (com.google.android.material.bottomsheet.BottomSheetDialog) target;
                dailyOfferActivity.dismiss();
                break;
        }
    }

    public AccountActionListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }
}
