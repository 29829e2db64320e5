/*
 * Shows offerwall offers as rows of title, description and thumbnail, one row per list entry. Each
 * holder attaches its own click listener once, in its constructor. That listener reaches the list
 * through the holder's adapter field.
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
import com.branefen.stjob.Responsemodel.OffersResponse;
import com.branefen.stjob.listener.ItemClickListener;
import com.branefen.stjob.restApi.ApiConfig;

import java.util.List;

public final class OfferwallAdapter
extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public ItemClickListener listener;
    public List<OffersResponse.Offer> items;

    public OfferwallAdapter(Context context, List<OffersResponse.Offer> list) {
        this.inflater = LayoutInflater.from((Context)context);
        this.items = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        OfferwallViewHolder offerwallViewHolder = (OfferwallViewHolder)holder;
        offerwallViewHolder.titleView.setText(this.items.get(n).getTitle());
        offerwallViewHolder.descView.setText(this.items.get(n).getDescription());
        // The thumbnail address is the API base URL joined with the offer's thumb path, and the
        // placeholder image shows until Glide has loaded it.
        Glide.with(offerwallViewHolder.itemView.getContext())
                .load(ApiConfig.baseUrl + this.items.get(n).getThumb())
                .placeholder(R.drawable.placdeholder)
                .into(offerwallViewHolder.imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        View view = this.inflater.inflate(R.layout.item_offerwall, viewGroup, false);
        return new OfferwallViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int n) {
        return 0L;
    }

    public final class OfferwallViewHolder
    extends RecyclerView.ViewHolder {
        // Owning adapter, read by the click listener
        public final OfferwallAdapter adapter = OfferwallAdapter.this;
        public TextView descView;
        public RoundedImage imageView;
        public TextView titleView;

        public OfferwallViewHolder(View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(R.id.title);
            this.imageView = view.findViewById(R.id.image);
            this.descView = (TextView)view.findViewById(R.id.desc);
            // Set once when the holder is built, not on each bind, so the listener gets this
            // holder and 4 but no offer of its own.
            view.setOnClickListener(new OfferwallRowClickListener(this, 4));
        }
    }

}
