/*
 * Handles a tap on a slider banner according to the banner's type. A link type opens its address
 * in an outside app. The game, promo and coin types open the Games, Promote and StoreList screens,
 * and every other type does nothing. The banner and holder are fixed at construction, and each
 * screen is started from the holder's item view context.
 */
package com.branefen.stjob.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.branefen.stjob.Responsemodel.BannerResponse;
import com.branefen.stjob.activities.Games;
import com.branefen.stjob.activities.StoreList;
import com.branefen.stjob.promo.Promote;

public final class BannerActionClickListener
implements View.OnClickListener {
    public final SliderAdapter.SliderViewHolder holder;
    public final BannerResponse.Banner action;

    /**
     * SliderAdapter passes in the banner and holder on each bind, so a tap acts on the banner
     * bound to that page at the time.
     */
    public BannerActionClickListener(BannerResponse.Banner banner, SliderAdapter.SliderViewHolder sliderViewHolder) {
        this.action = banner;
        this.holder = sliderViewHolder;
    }

    @Override
    public final void onClick(View view) {
        BannerResponse.Banner banner = this.action;
        SliderAdapter.SliderViewHolder sliderViewHolder = this.holder;
        String type = banner.getType();
        if (type.equals("link")) {
            try {
                String link = banner.getLink();
                String url = !link.startsWith("http://") && !link.startsWith("https://") ? "http://" + link : link;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                sliderViewHolder.itemView.getContext().startActivity(intent);
            } catch (Exception exception) {
                // no app can open the link
            }
        } else if (!type.equals("spin") && !type.equals("scratch")) {
            // Reached only for types other than link, spin and scratch. Video, web and refer are
            // excluded below, so those five types and any type not named here start nothing.
            if (type.equals("game")) {
                Intent intent = new Intent(sliderViewHolder.itemView.getContext(), Games.class);
                sliderViewHolder.itemView.getContext().startActivity(intent);
            } else if (!type.equals("video") && !type.equals("web") && !type.equals("refer")) {
                if (type.equals("promo")) {
                    Intent intent = new Intent(sliderViewHolder.itemView.getContext(), Promote.class);
                    sliderViewHolder.itemView.getContext().startActivity(intent);
                } else if (type.equals("coin")) {
                    Intent intent = new Intent(sliderViewHolder.itemView.getContext(), StoreList.class);
                    sliderViewHolder.itemView.getContext().startActivity(intent);
                }
            }
        }
    }
}
