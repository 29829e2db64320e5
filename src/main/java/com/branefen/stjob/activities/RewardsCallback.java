/*
 * Loads the reward list for the Rewards screen. A "201" reply appends its items to rewards.items,
 * hides the loading animation, shows the list and refreshes the adapter. Any other reply or a
 * failure calls Rewards.showNoData.
 */
package com.branefen.stjob.activities;

import android.view.View;

import com.branefen.stjob.Responsemodel.RewardsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RewardsCallback implements Callback<RewardsResponse> {
        private final Rewards rewards;

        public RewardsCallback(Rewards rewards) {
            this.rewards = rewards;
        }

        @Override
        public void onResponse(Call<RewardsResponse> call, Response<RewardsResponse> response) {
            if (response.isSuccessful() && response.body().getCode().equals("201")) {
                // Items are appended to what rewards.items already holds. A "201" reply with an
                // empty item list still shows the empty list rather than the no-data view.
                for (int i = 0; i < response.body().getItems().size(); i++) {
                    rewards.items.add(response.body().getItems().get(i));
                }
                rewards.binding.loadingLayout.cancelAnimation();
                rewards.binding.loadingLayout.setVisibility(View.GONE);
                rewards.binding.recyclerView.setVisibility(View.VISIBLE);
                rewards.adapter.notifyDataSetChanged();
            } else Rewards.showNoData(rewards);
        }

        @Override
        public void onFailure(Call<RewardsResponse> call, Throwable t) {
            Rewards.showNoData(rewards);
        }
}
