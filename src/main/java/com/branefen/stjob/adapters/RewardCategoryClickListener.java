/*
 * Opens the Rewards screen for the tapped category, passing its id as a string and its image path
 * as extras. It also stores the image path in AdConfig.imageUrl, which RewardsAdapter reads as the
 * image of every reward row.
 */
package com.branefen.stjob.adapters;

import android.content.Intent;
import android.view.View;

import com.branefen.stjob.activities.Rewards;
import com.branefen.stjob.utils.AdConfig;

public final class RewardCategoryClickListener
implements View.OnClickListener {
    public final RewardCategoryAdapter.RewardCategoryViewHolder holder;
    public final View itemView;

    public RewardCategoryClickListener(RewardCategoryAdapter.RewardCategoryViewHolder rewardCategoryViewHolder, View view) {
        this.holder = rewardCategoryViewHolder;
        this.itemView = view;
    }

    @Override
    public final void onClick(View view) {
        RewardCategoryAdapter.RewardCategoryViewHolder holder = this.holder;
        View itemView = this.itemView;
        // The position is read at tap time, so it matches the row's current place in the adapter's
        // list.
        int n = holder.getAdapterPosition();
        Intent intent = new Intent(itemView.getContext(), Rewards.class);
        intent.putExtra("id", String.valueOf(holder.adapter.items.get(n).getId()));
        intent.putExtra("image", holder.adapter.items.get(n).getImage());
        AdConfig.imageUrl = holder.adapter.items.get(n).getImage();
        int adCounter = AdConfig.adCounter;
        intent.addFlags(268435456);
        itemView.getContext().startActivity(intent);
    }
}
