/*
 * Handles both login and sign-up replies. It closes the progress dialog on every outcome. On
 * success it saves the user and clears the task; otherwise it fills the given text view and shows
 * the given dialog.
 */
package com.branefen.stjob.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.LoginResponse;
import com.branefen.stjob.activities.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login and sign-up reply: on "201" the user's session starts and the home screen opens;
 * otherwise the screen's dialog shows the message.
 */
public final class LoginCallback implements Callback<LoginResponse> {
    public final Activity activity;
    public final Dialog progressDialog;
    public final Dialog dialog;
    public final TextView message;

    public LoginCallback(Activity activity, Dialog progressDialog, Dialog dialog, TextView message) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public final void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        progressDialog.dismiss();
        LoginResponse body = response.body();
        // Retrofit gives a null body for a non-2xx status, so such replies take the message path
        // below along with every code other than "201".
        if (body != null && "201".equals(body.getCode())) {
            App.prefs.login(body.getUser());
            activity.startActivity(new Intent(activity, MainActivity.class));
            // finishAffinity also closes the screens below in this task, so back from the home
            // screen cannot return to login or sign-up.
            activity.finishAffinity();
            return;
        }
        // A refused reply shows the server's own message; the generic text is used only when there
        // is no body.
        message.setText(body != null ? body.getMessage() : activity.getString(R.string.try_again_later));
        dialog.show();
    }

    @Override
    public final void onFailure(Call<LoginResponse> call, Throwable t) {
        progressDialog.dismiss();
        message.setText(R.string.try_again_later);
        dialog.show();
    }
}
