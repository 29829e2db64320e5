/*
 * Handles the reply to a coin-balance request for the spin screen. A "201" reply writes the
 * balance into AdConfig.coins and the on-screen counter. A network failure shows the error message
 * in a toast, and nothing else changes on either path.
 */
package com.branefen.stjob.activities;

import android.widget.Toast;

import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.utils.AdConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SpinCoinCallback implements Callback<ApiResponse> {
    public final SpinActivity activity;

    public SpinCoinCallback(SpinActivity activity) {
        this.activity = activity;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ApiResponse> call, Throwable t) {
        Toast.makeText(this.activity.context, ai.calnovex.sdk.BuilderHelpers.startWith("").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.isSuccessful() && response.body().getCode().equals("201")) {
            ApiResponse data = response.body();
            int coins = data.getCoins();
            // AdConfig.coins is a static field, so the new balance is visible to any code that
            // reads it, not just this screen.
            AdConfig.coins = coins;
            this.activity.binding.tvCoins.setText(String.valueOf(coins));
        }
    }
}
