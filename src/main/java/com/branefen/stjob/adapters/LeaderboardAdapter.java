/*
 * Lists leaderboard entries from item_leaderboard. Each row shows the name, a rank number, the
 * coin count formatted by AppUtils.formatCoins, and a profile image loaded by Glide at 150 by 150.
 * The rank is the row position plus four, so the list's first row is rank 4. The image address
 * depends on the entry's login type.
 */
package com.branefen.stjob.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.LeaderboardResponse;
import com.branefen.stjob.restApi.ApiConfig;
import com.branefen.stjob.utils.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class LeaderboardAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<LeaderboardResponse.Entry> items;

    /**
     * Unlike the other adapters, this one takes the list first and does not cache an inflater: it
     * calls LayoutInflater.from(context) on each onCreateViewHolder.
     */
    public LeaderboardAdapter(List<LeaderboardResponse.Entry> leaderboard, Context context) {
        this.items = leaderboard;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_leaderboard, parent, false);
        return new LeaderboardViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LeaderboardViewHolder entryHolder = (LeaderboardViewHolder) holder;
        LeaderboardResponse.Entry leaderboardModel = this.items.get(position);
        entryHolder.name.setText(leaderboardModel.getName());
        // Position 0 shows 4, position 1 shows 5, and so on. The rank comes from the row index,
        // not from any field of the entry, so the list must arrive in rank order.
        entryHolder.rank.setText(ai.calnovex.sdk.BuilderHelpers.startWith("").append(position + 4).toString());
        entryHolder.coins.setText(AppUtils.formatCoins(leaderboardModel.getCoins()));
        // Entries with login type "google" use the stored image value unchanged, and every other
        // type gets ApiConfig.userImageUrl prepended, so "u1.jpg" becomes that base followed by
        // "u1.jpg"; getLoginType must not return null.
        String image = leaderboardModel.getLoginType().equals("google") ? this.items.get(position).getImage() : ApiConfig.userImageUrl + this.items.get(position).getImage();
        // userpro shows while the image loads.
        Glide.with(entryHolder.itemView.getContext()).load(image).placeholder(R.drawable.userpro).override(150, 150).into(entryHolder.image);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    public final class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        public TextView coins;
        public CircleImageView image;
        public TextView name;
        public TextView rank;

        public LeaderboardViewHolder(View v) {
            super(v);
            this.name = (TextView) v.findViewById(R.id.tvName);
            this.coins = (TextView) v.findViewById(R.id.coins);
            this.image = (CircleImageView) v.findViewById(R.id.profile_image);
            RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.layout);
            this.rank = (TextView) v.findViewById(R.id.rank);
        }
    }
}
