/*
 * Handles a reward reply for MainActivity. A "201" code shows the message, clears the activity's
 * pending flag and stores the new balance in activity.store, while any other body only shows the
 * message.
 */
package com.branefen.stjob.activities;

import android.widget.Toast;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MainCallback implements Callback<ApiResponse> {
    private final MainActivity activity;

    public MainCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // An HTTP error has no body to read: the failure is shown and pending stays.
        if (response.body() == null) {
            Toast.makeText(activity.context, activity.getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
            return;
        }
        // Success needs both an HTTP 2xx status and the code "201". A 2xx reply with any other
        // code falls to the else branch and leaves pending unchanged.
        if (response.isSuccessful() && response.body().getCode().equals("201")) {
            Toast.makeText(activity.context, ai.calnovex.sdk.BuilderHelpers.startWith("").append(response.body().getMessage()).toString(), Toast.LENGTH_SHORT).show();
            activity.pending = false;
            activity.store.setBalance(response.body().getBalance());
        } else {
            Toast.makeText(activity.context, ai.calnovex.sdk.BuilderHelpers.startWith("").append(response.body().getMessage()).toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A network failure is silent: no toast is shown, and pending and the balance are left
     * unchanged.
     */
    @Override
    public void onFailure(Call<ApiResponse> call, Throwable throwable) { }
}
