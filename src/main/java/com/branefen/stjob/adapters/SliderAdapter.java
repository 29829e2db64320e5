/*
 * Feeds the banner slider from a list of banners. Each bind loads the page image and sets a new
 * BannerActionClickListener that holds that page's banner and holder, so a tap acts on the banner
 * shown at that moment.
 */
package com.branefen.stjob.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.BannerResponse;
import com.branefen.stjob.restApi.ApiConfig;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

/**
 * Slider of banners: a page a banner, with its image and its action on a tap.
 */
public final class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderViewHolder> {
    /**
     * Keeps the page's root view in its own itemView field, which Glide and the click listener use
     * to get a context.
     */
    public static final class SliderViewHolder extends SliderViewAdapter.ViewHolder {
        public ImageView imageView;
        public View itemView;

        public SliderViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.iv_auto_image_slider);
            ImageView gifView = (ImageView) view.findViewById(R.id.iv_gif_container);
            TextView textView = (TextView) view.findViewById(R.id.tv_auto_image_slider);
            itemView = view;
        }
    }

    public List<BannerResponse.Banner> items;

    public SliderAdapter(List<BannerResponse.Banner> list) {
        items = list;
        // Signals a data change right after the list is stored, so the slider counts its pages
        // from the new list.
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }


    @Override
    public final SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.image_slider_layout_item, parent, false));
    }

    // Each page shows its banner image; a tap runs the banner's action.
    @Override
    public final void onBindViewHolder(SliderViewHolder holder, int position) {
        BannerResponse.Banner banner = items.get(position);
        // The image address is the API base URL plus the banner's image path, and the placeholder
        // shows until Glide loads it.
        Glide.with(holder.itemView.getContext()).load(ApiConfig.baseUrl + banner.getImage()).placeholder(R.drawable.placdeholder).into(holder.imageView);
        // A new listener replaces any listener left from an earlier bind of this page view.
        holder.itemView.setOnClickListener(new BannerActionClickListener(banner, holder));
    }
}
