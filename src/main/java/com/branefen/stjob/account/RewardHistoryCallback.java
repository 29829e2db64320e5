/*
 * Fills RewardHistoryFragment's list from the reward-history request. Each entry is appended to
 * the fragment's shared items list. After every App.config.getAdInterval() entries, an empty
 * HistoryItem is added with viewType 3, 4 or 5 to match the configured ad network. The loader is
 * then hidden, the list is shown and the adapter redraws. A failure, an HTTP error or an empty
 * list shows the empty state instead.
 */
package com.branefen.stjob.account;

import com.branefen.stjob.App;
import com.branefen.stjob.Responsemodel.HistoryItem;
import com.branefen.stjob.utils.AdConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RewardHistoryCallback implements Callback<List<HistoryItem>> {
    public final RewardHistoryFragment rewardHistoryFragment;

    public RewardHistoryCallback(RewardHistoryFragment rewardHistoryFragment) {
        this.rewardHistoryFragment = rewardHistoryFragment;
    }

    @Override
    public final void onFailure(Call<List<HistoryItem>> call, Throwable throwable) {
        RewardHistoryFragment.showEmptyState(this.rewardHistoryFragment);
    }

    @Override
    public final void onResponse(Call<List<HistoryItem>> call, Response<List<HistoryItem>> response) {
        if (response.isSuccessful() && response.body().size() != 0) {
            RewardHistoryFragment rewardHistoryFragment = this.rewardHistoryFragment;
            Objects.requireNonNull(rewardHistoryFragment);
            // itemCounter lives on the fragment and is not reset here, so the count continues
            // across calls. With an interval of 5 and 12 entries, placeholders follow the 5th and
            // 10th entries, the list holds 14 items and itemCounter ends at 2.
            for (int i = 0; i < response.body().size(); i++) {
                rewardHistoryFragment.items.add(response.body().get(i));
                int itemCount = rewardHistoryFragment.itemCounter + 1;
                rewardHistoryFragment.itemCounter = itemCount;
                // Insert an ad placeholder item after every configured number of entries
                if (itemCount == App.config.getAdInterval()) {
                    rewardHistoryFragment.itemCounter = 0;
                    if (App.config.getAdType().equals(AdConfig.ADS_NETWORK_PRIMARY)) {
                        ArrayList arrayList = rewardHistoryFragment.items;
                        HistoryItem historyItem = new HistoryItem();
                        historyItem.viewType = 3;
                        arrayList.add(historyItem);
                    } else if (App.config.getAdType().equals(AdConfig.ADS_NETWORK_SECONDARY)) {
                        ArrayList arrayList2 = rewardHistoryFragment.items;
                        HistoryItem historyItem2 = new HistoryItem();
                        historyItem2.viewType = 4;
                        arrayList2.add(historyItem2);
                    } else if (App.config.getAdType().equals(AdConfig.ADS_NETWORK_TERTIARY)) {
                        ArrayList arrayList3 = rewardHistoryFragment.items;
                        HistoryItem historyItem3 = new HistoryItem();
                        historyItem3.viewType = 5;
                        arrayList3.add(historyItem3);
                    }
                }
            }
            rewardHistoryFragment.binding.loader.cancelAnimation();
            rewardHistoryFragment.binding.loader.setVisibility(8);
            rewardHistoryFragment.binding.recyclerView.setVisibility(0);
            rewardHistoryFragment.adapter.notifyDataSetChanged();
            return;
        }
        RewardHistoryFragment.showEmptyState(this.rewardHistoryFragment);
    }
}
