/*
 * Binds OfferModel records into rows from the item_apps layout that AppsAdapter also uses. Each
 * row shows a title, an HTML description at 13sp, a coin amount and an image with a placeholder. A
 * tap on a row goes to the adapter's listener field with the view and the holder's current adapter
 * position, so the caller decides what an offer tap does.
 */
package com.branefen.stjob.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.OfferModel;
import com.branefen.stjob.listener.ItemClickListener;

import java.util.List;

public final class OffersAdapter extends RecyclerView.Adapter {
    /**
     * Must be assigned before any row is tapped, because the row click handler calls onItemClick
     * on it with no null check.
     */
    public ItemClickListener listener;
    public LayoutInflater inflater;
    public List<OfferModel> offers;

    public OffersAdapter(Context context, List<OfferModel> offers) {
        this.inflater = LayoutInflater.from(context);
        // Held by reference; getItemCount reads its size directly.
        this.offers = offers;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares item_apps with AppsAdapter, so the ids looked up in OffersViewHolder must exist
        // in that layout.
        View view = this.inflater.inflate(R.layout.item_apps, parent, false);
        return new OffersViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OffersViewHolder offerHolder = (OffersViewHolder) holder;
        offerHolder.title.setText(this.offers.get(position).getTitle());
        // The text size is set inside the try; a description that is missing or can't be parsed
        // leaves the subtitle empty.
        try {
            offerHolder.subtitle.setText(Html.fromHtml(this.offers.get(position).getDescription()));
            offerHolder.subtitle.setTextSize(13.0f);
        } catch (Exception e) {
            offerHolder.subtitle.setText(null);
        }
        offerHolder.coins.setText(ai.calnovex.sdk.BuilderHelpers.startWith(" +").append(this.offers.get(position).getCoins()).toString());
        // The image value is loaded as given, with no base address prepended, and placdeholder
        // shows while it loads.
        Glide.with(offerHolder.itemView.getContext()).load(this.offers.get(position).getImage()).placeholder(R.drawable.placdeholder)
                .override(150, 150).into(offerHolder.image);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.offers.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        return 0L;
    }

    public final class OffersViewHolder extends RecyclerView.ViewHolder {
        public TextView coins;
        public RoundedImageView image;
        public TextView subtitle;
        public TextView title;

        public OffersViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.tvTitle);
            this.image = (RoundedImageView) itemView.findViewById(R.id.image);
            this.coins = (TextView) itemView.findViewById(R.id.coins);
            this.subtitle = (TextView) itemView.findViewById(R.id.subtitle);
            CardView cardView = (CardView) itemView.findViewById(R.id.cv);
            // getAdapterPosition is read at click time, so the index matches the row's current
            // place in the adapter even after earlier rows move.
            itemView.setOnClickListener(view -> listener.onItemClick(view, getAdapterPosition()));
        }
    }
}
