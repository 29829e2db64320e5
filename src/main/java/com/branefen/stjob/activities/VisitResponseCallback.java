/*
 * Records a visit reward. Only an HTTP success with code "201" updates the balance held by the
 * activity's adapter. Other replies are ignored, and a network failure is only logged under the
 * tag "PlayGame".
 */
package com.branefen.stjob.activities;

import android.util.Log;

import com.branefen.stjob.Responsemodel.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VisitResponseCallback implements Callback<ApiResponse> {
        private final VisitActivity activity;

        public VisitResponseCallback(VisitActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            // Both checks must pass, so a 2xx reply with any other code changes nothing.
            if (response.isSuccessful()) {
                if (response.body().getCode().equals("201")) {
                    activity.adapter.setBalance(response.body().getBalance());
                }
            }
        }

        @Override
        public void onFailure(Call<ApiResponse> call, Throwable throwable) {
            Log.e("PlayGame", ai.calnovex.sdk.BuilderHelpers.startWith("onFailure: ").append(throwable.getMessage()).toString());
        }
}
