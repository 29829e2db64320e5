/*
 * Shows the rewards of one category, each with a title, a coin amount, an image and the task
 * sections needed to earn it. Every row's image comes from the shared AdConfig.imageUrl, which the
 * category click sets before the Rewards screen opens. onBindViewHolder hides all sections, then
 * shows the invite block for a positive refer count and a set of task blocks chosen by task level.
 */
package com.branefen.stjob.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jackandphantom.circularimageview.RoundedImage;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.RewardsResponse;
import com.branefen.stjob.listener.ItemClickListener;
import com.branefen.stjob.restApi.ApiConfig;
import com.branefen.stjob.utils.AdConfig;

import java.util.List;

public final class RewardsAdapter
extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public ItemClickListener listener;
    public List<RewardsResponse.Reward> items;

    public RewardsAdapter(Context context, List<RewardsResponse.Reward> list) {
        this.inflater = LayoutInflater.from((Context)context);
        this.items = list;
    }

    @Override
    @SuppressLint(value={"SetTextI18n"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int n) {
        RewardsViewHolder holder = (RewardsViewHolder)viewHolder;
        RewardsResponse.Reward reward = this.items.get(n);
        holder.titleView.setText(reward.getTitle());
        holder.coinsView.setText(reward.getCoins());
        // The address is the base URL plus the stored category image path, not a path from the
        // reward itself.
        Glide.with(holder.itemView.getContext())
                .load(ApiConfig.baseUrl + AdConfig.imageUrl)
                .placeholder(R.drawable.placdeholder)
                .into(holder.imageView);
        // Every section is hidden first, so a recycled row shows only the sections of this reward.
        holder.taskLayout.setVisibility(8);
        holder.inviteLayout.setVisibility(8);
        holder.spinLayout.setVisibility(8);
        holder.scratchLayout.setVisibility(8);
        holder.quizLayout.setVisibility(8);
        holder.articleLayout.setVisibility(8);
        holder.videoLayout.setVisibility(8);
        // A refer count of 3 shows the task and invite blocks, with a label joined from 'Invite ',
        // 3 and ' Friend'.
        if (reward.getReferCount() > 0) {
            holder.taskLayout.setVisibility(0);
            holder.inviteLayout.setVisibility(0);
            holder.referCountView.setText(ai.calnovex.sdk.BuilderHelpers.startWith("Invite ").append(reward.getReferCount()).append(" Friend").toString());
        }
        // Levels show blocks as follows: 1 shows spin and scratch, 2 adds quiz, 3 adds article
        // instead of quiz, and 4 adds both article and video. Any other level shows no task block,
        // unless a refer count has already shown the task frame.
        if (reward.getTaskLevel() == 1) {
            holder.taskLayout.setVisibility(0);
            holder.spinLayout.setVisibility(0);
            holder.scratchLayout.setVisibility(0);
        } else if (reward.getTaskLevel() == 2) {
            holder.taskLayout.setVisibility(0);
            holder.spinLayout.setVisibility(0);
            holder.scratchLayout.setVisibility(0);
            holder.quizLayout.setVisibility(0);
        } else if (reward.getTaskLevel() == 3) {
            holder.taskLayout.setVisibility(0);
            holder.spinLayout.setVisibility(0);
            holder.scratchLayout.setVisibility(0);
            holder.articleLayout.setVisibility(0);
        } else if (reward.getTaskLevel() == 4) {
            holder.taskLayout.setVisibility(0);
            holder.spinLayout.setVisibility(0);
            holder.scratchLayout.setVisibility(0);
            holder.articleLayout.setVisibility(0);
            holder.videoLayout.setVisibility(0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = this.inflater.inflate(R.layout.item_rewards, viewGroup, false);
        return new RewardsViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int n) {
        return 0L;
    }

    public final class RewardsViewHolder
    extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listener
        public final RewardsAdapter adapter = RewardsAdapter.this;
        public LinearLayout articleLayout;
        public TextView coinsView;
        public LinearLayout inviteLayout;
        public RoundedImage imageView;
        public LinearLayout quizLayout;
        public TextView referCountView;
        public LinearLayout scratchLayout;
        public LinearLayout spinLayout;
        public LinearLayout taskLayout;
        public TextView titleView;
        public LinearLayout videoLayout;

        public RewardsViewHolder(View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(R.id.tvTitle);
            this.imageView = view.findViewById(R.id.image);
            this.coinsView = (TextView)view.findViewById(R.id.coins);
            this.taskLayout = (LinearLayout)view.findViewById(R.id.layout_task);
            this.inviteLayout = (LinearLayout)view.findViewById(R.id.lytInvite);
            this.spinLayout = (LinearLayout)view.findViewById(R.id.lytSpin);
            this.scratchLayout = (LinearLayout)view.findViewById(R.id.lytScratch);
            this.quizLayout = (LinearLayout)view.findViewById(R.id.lytQuiz);
            this.videoLayout = (LinearLayout)view.findViewById(R.id.lytVideo);
            this.articleLayout = (LinearLayout)view.findViewById(R.id.lytArticle);
            this.referCountView = view.findViewById(R.id.referCount);
            // The click listener is set once per holder, with this holder and 4; the bound reward
            // is not passed to it.
            view.setOnClickListener(new RewardRowClickListener(this, 4));
        }
    }

}
