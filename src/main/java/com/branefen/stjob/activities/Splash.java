/*
 * Decides where the app starts. It first checks the network, then fetches the settings once and
 * copies them into App.config, AdConfig and the prefs. After that it either continues at once or
 * first shows the server's notice. Having no network, getting an unsuccessful or empty response,
 * or a failed call all show the same non-cancelable no-internet dialog; its retry and exit buttons
 * are handled by AccountActionListener and AccountMenuListener with kind 4. continueLaunch picks
 * the next screen from the stored user id.
 */
package com.branefen.stjob.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.SettingsResponse;
import com.branefen.stjob.account.AccountActionListener;
import com.branefen.stjob.account.AccountLanguageListener;
import com.branefen.stjob.account.AccountMenuListener;
import com.branefen.stjob.account.LoginMainActivity;
import com.branefen.stjob.databinding.AlertDialogBinding;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.AdConfig;
import com.branefen.stjob.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher: loads the app's settings from the backend, then opens the welcome screen.
 */
public class Splash extends AppCompatActivity {
    /**
     * Built in onCreate before loadApp runs, so every failure path has a dialog to show.
     */
    public Dialog noInternetDialog;
    /**
     * Built only when the settings carry a notice; otherwise it stays null.
     */
    public Dialog infoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Must exist before loadApp, which can show it synchronously when offline.
        AlertDialogBinding noInternet = AlertDialogBinding.inflate(getLayoutInflater());
        noInternet.titleView.setText(R.string.no_internet);
        noInternet.messageView.setText(R.string.check_connection);
        noInternet.positiveButton.setText(R.string.retry);
        noInternet.negativeButton.setText(R.string.exit);
        noInternet.positiveButton.setOnClickListener(new AccountActionListener(this, 4));
        noInternet.negativeButton.setOnClickListener(new AccountMenuListener(this, 4));
        noInternetDialog = dialog(noInternet);
        loadApp();
    }

    /**
     * Puts a binding's container into a non-cancelable Dialog, so Back or an outside tap cannot
     * dismiss it and the user must pick a button.
     */
    private Dialog dialog(AlertDialogBinding binding) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(binding.container);
        dialog.setCancelable(false);
        return dialog;
    }

    public void loadApp() {
        // Offline, no request is sent at all.
        if (!AppUtils.isNetworkAvailable(this)) {
            noInternetDialog.show();
            return;
        }
        ApiClient.getClient().create(ApiService.class).getSettings().enqueue(new Callback<SettingsResponse>() {
            @Override
            public void onResponse(Call<SettingsResponse> call, Response<SettingsResponse> response) {
                SettingsResponse settings = response.body();
                // A non-2xx status or a missing body is treated the same as having no connection.
                if (!response.isSuccessful() || settings == null) {
                    noInternetDialog.show();
                    return;
                }
                App.config = settings;
                AdConfig.termsUrl = settings.getTermsUrl();
                AdConfig.LOGIN_LINK_URL = settings.getLoginLinkUrl();
                AdConfig.maxPromotionLimit = settings.getMaxPromotionLimit();
                // The ad ids are optional; when they are null, AdConfig.load is skipped and
                // AdConfig keeps its earlier ad ids.
                if (settings.getAdIds() != null) {
                    AdConfig.load(settings.getAdIds());
                }
                // The home screen's banner popup shows once each time the app starts.
                App.prefs.putBoolean("ENABLE_Banner", true);
                // The links are kept in the prefs under fixed keys for other screens to read.
                App.prefs.setString("SUPPORT_URL", settings.getSupportUrl());
                App.prefs.setString("WEBSITE_URL", settings.getWebsiteUrl());
                App.prefs.setString("TERMS_URL", settings.getTermsUrl());
                App.prefs.setString("PRIVACY_POLICY_URL", settings.getPrivacyPolicyUrl());
                // A null or empty notice skips the dialog and goes straight on.
                if (TextUtils.isEmpty(settings.getNotice())) {
                    continueLaunch();
                    return;
                }
                AlertDialogBinding info = AlertDialogBinding.inflate(getLayoutInflater());
                info.titleView.setText(R.string.app_name);
                info.messageView.setText(settings.getNotice());
                info.positiveButton.setText(R.string.ok);
                // The notice dialog has only an OK button; its click goes to
                // AccountLanguageListener with kind 4.
                info.negativeButton.setVisibility(View.GONE);
                info.positiveButton.setOnClickListener(new AccountLanguageListener(Splash.this, 4));
                infoDialog = dialog(info);
                infoDialog.show();
            }

            @Override
            public void onFailure(Call<SettingsResponse> call, Throwable t) {
                noInternetDialog.show();
            }
        });
    }

    // A logged-in user goes home, anyone else to the welcome screen.
    public void continueLaunch() {
        // A null or empty user id counts as logged out.
        boolean loggedIn = !TextUtils.isEmpty(App.prefs.getUserId());
        startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginMainActivity.class));
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }
}
