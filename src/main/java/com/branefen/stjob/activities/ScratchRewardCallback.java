/*
 * Handles the backend's reply to a finished scratch. On success it updates the balance and count,
 * then starts a ScratchCountdownTimer whose finish decides whether another card is offered. On a
 * refusal or a network failure the card is reset at once.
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

public final class ScratchRewardCallback implements Callback<ApiResponse> {
        private final ScratchActivity activity;

        public ScratchRewardCallback(ScratchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            // The progress dialog closes before the reply is examined, so it goes away on every
            // outcome.
            if (activity.progressDialog.isShowing())
                activity.progressDialog.dismiss();
            // Balance, count and the cooldown timer update only on a "201" reply; any other shows
            // the backend's message and resets the card.
            if (response.isSuccessful() && response.body().getCode().equals("201")) {
                activity.adapter.setBalance(response.body().getBalance());
               // This is the shared value that ScratchCountdownTimer.onFinish checks, so a count
               // of 0 here keeps the button disabled after the cooldown.
               int coins = AdConfig.scratchCount = response.body().getCount();
                activity.binding.countText.setText(String.valueOf(coins));
                Toast.makeText(activity.context, ai.calnovex.sdk.BuilderHelpers.startWith("+").append(response.body().getMessage()).toString(), Toast.LENGTH_SHORT).show();
                int timer = response.body().getTimer();
                // The timer from the reply is in seconds, so 30 becomes 30000 ms of cooldown.
                new ScratchCountdownTimer(activity, timer * 1000).start();
            } else {
                // A null body, as with an HTTP error, falls back to the try_again_later string.
                AppUtils.showToast(activity.context, response.body() != null ? response.body().getMessage() : activity.getString(R.string.try_again_later));
                activity.resetCard();
            }
        }

        @Override
        public void onFailure(Call<ApiResponse> call, Throwable t) {
            Toast.makeText(activity.context, ai.calnovex.sdk.BuilderHelpers.startWith("").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
            if (activity.progressDialog.isShowing())
                activity.progressDialog.dismiss();
            // A network failure shows the error, closes the dialog and resets the card, the same
            // as a refused reply.
            activity.resetCard();
        }
}
