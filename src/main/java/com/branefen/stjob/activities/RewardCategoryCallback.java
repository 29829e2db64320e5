/*
 * Fills the reward category list from the backend. A non-empty reply is appended to
 * category.items, the loading animation is stopped and hidden, the list is shown and the adapter
 * is refreshed. An empty, unsuccessful or failed reply goes to RewardCategory.showNoData instead.
 */
package com.branefen.stjob.activities;

import android.view.View;

import com.branefen.stjob.Responsemodel.RewardCategoryItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RewardCategoryCallback implements Callback<List<RewardCategoryItem>> {
        private final RewardCategory category;

        public RewardCategoryCallback(RewardCategory category) {
            this.category = category;
        }

        @Override
        public void onResponse(Call<List<RewardCategoryItem>> call, Response<List<RewardCategoryItem>> response) {
            if (response.isSuccessful() && response.body().size() != 0) {
                // Items are appended rather than replaced, so entries already in category.items
                // stay ahead of the new ones.
                for (int i = 0; i < response.body().size(); i++) {
                    category.items.add(response.body().get(i));
                }
                category.binding.loadingLayout.cancelAnimation();
                category.binding.loadingLayout.setVisibility(View.GONE);
                category.binding.recyclerView.setVisibility(View.VISIBLE);
                // The whole list is redrawn once, after all items have been added.
                category.adapter.notifyDataSetChanged();
            } else RewardCategory.showNoData(category);
        }

        @Override
        public void onFailure(Call<List<RewardCategoryItem>> call, Throwable t) {
            RewardCategory.showNoData(category);
        }
}
