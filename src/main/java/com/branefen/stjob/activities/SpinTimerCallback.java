/*
 * Handles the reply to a spin request. Both the response and failure paths first close the
 * activity's progress dialog. A "201" reply saves the returned data into the session, stores and
 * shows the new coin balance, toasts the reward and starts a SpinTimer for the wait the server
 * gives. A network failure, or any other code, shows a message and calls the activity's
 * onRequestFailed instead.
 */
package com.branefen.stjob.activities;

import android.widget.Toast;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.utils.AdConfig;
import com.branefen.stjob.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SpinTimerCallback implements Callback<ApiResponse> {
    public final SpinActivity activity;

    public SpinTimerCallback(SpinActivity activity) {
        this.activity = activity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ApiResponse> call, Throwable t) {
        Toast.makeText(this.activity.context, ai.calnovex.sdk.BuilderHelpers.startWith("").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        SpinActivity activity = this.activity;
        // The dialog is checked before dismissing, so a dialog that is already closed is left
        // alone.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Runs after the dialog is gone and hands control back to the activity, as the non-201
        // branch of onResponse also does.
        this.activity.onRequestFailed();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        SpinActivity activity = this.activity;
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        // Only code "201" counts as success; any other code shows the backend's message and gives
        // the wheel back, leaving the coins, session and timer untouched.
        if (response.isSuccessful() && response.body().getCode().equals("201")) {
            SpinActivity spinActivity = this.activity;
            spinActivity.session.save(response.body().getData());
            ApiResponse data = response.body();
            int coins = data.getCoins();
            AdConfig.coins = coins;
            this.activity.binding.tvCoins.setText(String.valueOf(coins));
            Toast.makeText(this.activity.context, ai.calnovex.sdk.BuilderHelpers.startWith("+").append(data.getReward()).toString(), Toast.LENGTH_SHORT).show();
            // The server sends the wait time in seconds
            new SpinTimer(spinActivity, data.getTimer() * 1000).start();
        } else {
            // An unsuccessful HTTP reply has a null body in Retrofit, so it falls back to the
            // try_again_later string rather than a server message.
            AppUtils.showToast(this.activity.context, response.body() != null ? response.body().getMessage() : this.activity.getString(R.string.try_again_later));
            this.activity.onRequestFailed();
        }
    }
}
