/*
 * Handles the reward reply for a watched video. On a "201" code it stores the new balance, removes
 * the video at activity.position from the list and shows the message with a "+" prefix. Other
 * replies only show the message.
 */
package com.branefen.stjob.activities;

import android.widget.Toast;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class VideoRemoveCallback implements Callback<ApiResponse> {
    final VideoActivity activity;

    public VideoRemoveCallback(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // The dialog closes before any check, so it goes away on every reply.
        if (activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        // An HTTP error has no body to read: the failure is shown and the video stays listed.
        if (response.body() == null) {
            Toast.makeText(activity.context, activity.getString(R.string.try_again_later), Toast.LENGTH_SHORT).show();
            return;
        }
        if (response.isSuccessful() && response.body().getCode().equals("201")) {
            activity.store.setBalance(response.body().getBalance());
            // activity.position must still point at the watched video when the reply arrives,
            // because it is read only here.
            int position = activity.position;
            activity.items.remove(position);
            activity.adapter.notifyDataSetChanged();
            // With fewer than five videos left, the list is cleared and fetched again. For
            // example, removing one of 5 items leaves 4, which triggers loadVideos.
            if (activity.items.size() < 5) {
                activity.items.clear();
                activity.loadVideos();
            }
            Toast.makeText(activity.context, ai.calnovex.sdk.BuilderHelpers.startWith("+").append(response.body().getMessage()).toString(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity.context, ai.calnovex.sdk.BuilderHelpers.startWith("").append(response.body().getMessage()).toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ApiResponse> call, Throwable throwable) {
        // A network failure shows the error message and leaves the balance and list unchanged.
        Toast.makeText(activity.context, ai.calnovex.sdk.BuilderHelpers.startWith("").append(throwable.getMessage()).toString(), Toast.LENGTH_SHORT).show();
    }
}
