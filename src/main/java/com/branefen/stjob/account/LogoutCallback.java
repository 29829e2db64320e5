/*
 * Finishes a logout started from Profile, dismissing the progress dialog on every outcome. Only an
 * HTTP success with code "201" clears the session, finishes Profile and opens LoginMainActivity.
 * Any other reply keeps the user signed in and shows the server's message in a short toast
 * (duration 0 is Toast.LENGTH_SHORT).
 */
package com.branefen.stjob.account;

import android.content.Intent;
import android.widget.Toast;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LogoutCallback implements Callback<ApiResponse> {
    public final Profile profile;

    public LogoutCallback(Profile profile) {
        this.profile = profile;
    }

    @Override
    public final void onFailure(Call<ApiResponse> call, Throwable throwable) {
        // A network failure closes the dialog with no message, and the user stays on Profile.
        this.profile.progressDialog.dismiss();
    }

    @Override
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        this.profile.progressDialog.dismiss();
        // An HTTP error has no body to read: the failure is shown and the session stays.
        if (response.body() == null) {
            Toast.makeText(this.profile.activity, this.profile.getString(R.string.try_again_later), 0).show();
            return;
        }
        if (!response.isSuccessful() || !response.body().getCode().equals("201")) {
            Toast.makeText(this.profile.activity, ai.calnovex.sdk.BuilderHelpers.startWith("").append(response.body().getMessage()).toString(), 0).show();
            return;
        }
        // The toast is built the same way on both paths, but only this path goes on to clear the
        // session and leave Profile for the login screen.
        Toast.makeText(this.profile.activity, ai.calnovex.sdk.BuilderHelpers.startWith("").append(response.body().getMessage()).toString(), 0).show();
        this.profile.session.clear();
        this.profile.finish();
        this.profile.startActivity(new Intent(this.profile.activity, LoginMainActivity.class));
    }
}
