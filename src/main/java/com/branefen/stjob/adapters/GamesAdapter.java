/*
 * Binds GameResponse.Game entries to rows from item_game, showing the title and an image loaded by
 * Glide at 200 by 200 with a placeholder. The image address is ApiConfig.imageUrl followed by the
 * game's image value. Each GameViewHolder attaches an AccountItemListener to its row and passes
 * itself, so the listener can reach this adapter through the holder's adapter field.
 */
package com.branefen.stjob.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jackandphantom.circularimageview.RoundedImage;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.GameResponse;
import com.branefen.stjob.account.AccountItemListener;
import com.branefen.stjob.listener.ItemClickListener;
import com.branefen.stjob.restApi.ApiConfig;

import java.util.List;

public final class GamesAdapter extends RecyclerView.Adapter {
    public ItemClickListener listener;
    public LayoutInflater inflater;
    public List<GameResponse.Game> games;

    public GamesAdapter(Context context, List<GameResponse.Game> moreApps) {
        this.inflater = LayoutInflater.from(context);
        // The constructor parameter named moreApps is stored as the games list by reference.
        this.games = moreApps;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_game, parent, false);
        return new GameViewHolder(view);
    }

    /**
     * The SuppressLint only silences a lint warning about text built in code for setText.
     */
    @SuppressLint({"SetTextI18n"})
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameViewHolder gameHolder = (GameViewHolder) holder;
        gameHolder.title.setText(this.games.get(position).getTitle());
        // The image value is joined to ApiConfig.imageUrl by plain string concatenation with no
        // separator added, so a value "a.png" loads the base address with "a.png" appended.
        Glide.with(gameHolder.itemView.getContext()).load(ApiConfig.imageUrl + this.games.get(position).getImage()).placeholder(R.drawable.placdeholder)
                .override(200, 200).into(gameHolder.image);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.games.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        return 0L;
    }

    public final class GameViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listener
        public final GamesAdapter adapter = GamesAdapter.this;
        public RoundedImage image;
        public TextView title;

        public GameViewHolder(View itemView) {
            super(itemView);
            this.image = (RoundedImage) itemView.findViewById(R.id.image);
            this.title = (TextView) itemView.findViewById(R.id.title);
            itemView.setOnClickListener(new AccountItemListener(this, 3));
        }
    }
}
