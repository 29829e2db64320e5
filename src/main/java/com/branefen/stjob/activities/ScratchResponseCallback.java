/*
 * Reads the scratch settings from the backend. On a "201" reply it stores the remaining count and
 * the reward range in AdConfig and shows the count. Other replies are ignored, and a network
 * failure only shows its message.
 */
package com.branefen.stjob.activities;

import android.widget.Toast;

import com.branefen.stjob.Responsemodel.ApiResponse;
import com.branefen.stjob.utils.AdConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ScratchResponseCallback implements Callback<ApiResponse> {
        final ScratchActivity activity;

        public ScratchResponseCallback(ScratchActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            if (response.isSuccessful() && response.body().getCode().equals("201")) {
               int coins = AdConfig.scratchCount = response.body().getCount();
                activity.binding.countText.setText(String.valueOf(coins));
                // the range arrives as two numbers separated by a comma
                AdConfig.scratchRangeStart = Integer.parseInt(response.body().getRange().substring(0, response.body().getRange().indexOf(",")));
                // The end is whatever remains after the start and its comma are removed. For
                // "10,50" the start is 10, so "10," is removed and "50" is left.
                AdConfig.scratchRangeEnd = Integer.parseInt(response.body().getRange().replace(AdConfig.scratchRangeStart+",", ""));
            }
        }

        @Override
        public void onFailure(Call<ApiResponse> call, Throwable t) {
            Toast.makeText(activity.context, ai.calnovex.sdk.BuilderHelpers.startWith("").append(t.getMessage()).toString(), Toast.LENGTH_SHORT).show();
        }
}
