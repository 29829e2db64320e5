/*
 * Shows reward categories as rows of a name and an image, one per list entry. Each holder installs
 * a RewardCategoryClickListener once, at construction. That listener reads the tapped category
 * through the holder's adapter field and opens the Rewards screen for it.
 */
package com.branefen.stjob.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jackandphantom.circularimageview.RoundedImage;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.RewardCategoryItem;
import com.branefen.stjob.restApi.ApiConfig;

import java.util.List;

public final class RewardCategoryAdapter
extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<RewardCategoryItem> items;

    public RewardCategoryAdapter(Context context, List<RewardCategoryItem> list) {
        this.inflater = LayoutInflater.from((Context)context);
        this.items = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        RewardCategoryViewHolder rewardCategoryViewHolder = (RewardCategoryViewHolder)holder;
        rewardCategoryViewHolder.titleView.setText(this.items.get(n).getName());
        // The image address is the API base URL plus the category's image path, and the
        // placeholder shows until the image loads.
        Glide.with(rewardCategoryViewHolder.itemView.getContext())
                .load(ApiConfig.baseUrl + this.items.get(n).getImage())
                .placeholder(R.drawable.placdeholder)
                .into(rewardCategoryViewHolder.imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = this.inflater.inflate(R.layout.item_reward_cat, viewGroup, false);
        return new RewardCategoryViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int n) {
        return 0L;
    }

    public final class RewardCategoryViewHolder
    extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listener
        public final RewardCategoryAdapter adapter = RewardCategoryAdapter.this;
        public TextView titleView;
        public RoundedImage imageView;

        public RewardCategoryViewHolder(View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(R.id.title);
            this.imageView = view.findViewById(R.id.image);
            // The listener gets the holder and this row view; the view's context later starts the
            // Rewards screen.
            view.setOnClickListener(new RewardCategoryClickListener(this, view));
        }
    }

}
