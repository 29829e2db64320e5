/*
 * Lists promotions with their install progress and status, mixed with native ad rows.
 * getItemViewType maps an item of type 0 to view type 1, the promotion row, and passes other types
 * through unchanged. onCreateViewHolder builds the promotion holder for 1 and a Facebook, AdMob or
 * StartApp ad holder for 3, 4 or 5. onBindViewHolder fills only view type 1 rows, reading from the
 * list the adapter keeps by reference.
 */
package com.branefen.stjob.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.holder.AdmobNativeHolder;
import com.ads.androidsdk.sdk.holder.FacebookNativeHolder;
import com.ads.androidsdk.sdk.holder.StartAppNativeHolder;
import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.jackandphantom.circularimageview.RoundedImage;
import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.PromotionItem;

import java.util.List;

public final class PromotionAdapter
extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<PromotionItem> items;
    /**
     * Holds the most recently built holder, cleared at the start of each onCreateViewHolder.
     */
    public RecyclerView.ViewHolder viewHolder = null;
    public Context context;

    public PromotionAdapter(Context context, List<PromotionItem> list) {
        this.inflater = LayoutInflater.from((Context)context);
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int n) {
        int type = this.items.get(n).type;
        // Type 0 gives view type 1, and any other type is returned as is. So 3 stays 3, and an
        // item of type 1 also gets the promotion row.
        int viewType = 1;
        if (type == 0) {
            if (this.items.get(n).getImage() != null) {
                this.items.get(n).getLink();
            }
        } else {
            viewType = this.items.get(n).type;
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        if (this.getItemViewType(n) == 1) {
            PromotionViewHolder promotionViewHolder = (PromotionViewHolder)holder;
            // The row is never returned to the recycling pool, so each bind starts from freshly
            // inflated views.
            promotionViewHolder.setIsRecyclable(false);
            PromotionItem item = this.items.get(n);
            promotionViewHolder.titleView.setText(item.getTitle());
            int installed = item.getInstalled();
            // Integer percent of the install limit, rounded down: 37 of 50 gives 74; 0 without a limit.
            int percent = item.getLimit() == 0 ? 0 : installed * 100 / item.getLimit();
            // Shows installs against the limit, for example '37/50'.
            promotionViewHolder.installView.setText(installed + "/" + item.getLimit());
            // The bar and the label share one percent value, so they always agree.
            promotionViewHolder.progressBar.setProgress(percent);
            promotionViewHolder.percentView.setText(percent + "%");
            // An item without an image gets the bundled web drawable instead of a download.
            if (item.getImage() != null) {
                Glide.with(promotionViewHolder.itemView.getContext()).load(item.getImage()).into(promotionViewHolder.imageView);
            } else {
                promotionViewHolder.imageView.setImageDrawable(promotionViewHolder.itemView.getContext().getResources().getDrawable(R.drawable.web));
            }
            int status = item.getStatus();
            // Status 0 shows active on a green border and status 1 shows completed on a success
            // border. Any other status leaves the label and background as the layout inflated
            // them.
            if (status == 0) {
                promotionViewHolder.statusView.setText(promotionViewHolder.itemView.getContext().getString(R.string.active));
                promotionViewHolder.statusLayout.setBackground(promotionViewHolder.itemView.getResources().getDrawable(R.drawable.border_green));
            } else if (status == 1) {
                promotionViewHolder.statusView.setText(promotionViewHolder.itemView.getContext().getString(R.string.completed));
                promotionViewHolder.statusLayout.setBackground(promotionViewHolder.itemView.getResources().getDrawable(R.drawable.border_success));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int n) {
        this.viewHolder = null;
        if (n == 1) {
            View view = this.inflater.inflate(R.layout.item_promotion, parent, false);
            this.viewHolder = new PromotionViewHolder(view);
        } else if (n == 3) {
            View view = this.inflater.inflate(R.layout.item_facebook_ads, parent, false);
            // Ad holders get the configured native id and the accent colour as six hex digits
            // without alpha, so 0xFF3F51B5 becomes '#3F51B5'.
            this.viewHolder = new FacebookNativeHolder(view, this.context, App.config.getNativeId(),
                    String.format("#%06X", this.context.getResources().getColor(R.color.colorAccent) & 0xffffff),
                    (NativeAdLayout) view.findViewById(R.id.native_ad_container));
        } else if (n == 4) {
            View view = this.inflater.inflate(R.layout.item_admob_native_ads, parent, false);
            this.viewHolder = new AdmobNativeHolder(view, this.context, App.config.getNativeId(),
                    String.format("#%06X", this.context.getResources().getColor(R.color.colorAccent) & 0xffffff),
                    (FrameLayout) view.findViewById(R.id.fl_adplaceholder));
        } else if (n == 5) {
            View view = this.inflater.inflate(R.layout.startapp_native_ad_layout, parent, false);
            // The StartApp holder takes no ad id, only the view, context and colour.
            this.viewHolder = new StartAppNativeHolder(view, this.context,
                    String.format("#%06X", this.context.getResources().getColor(R.color.colorAccent) & 0xffffff));
        }
        return this.viewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class PromotionViewHolder
    extends RecyclerView.ViewHolder {
        public TextView installView;
        public RoundedImage imageView;
        public RelativeLayout statusLayout;
        public ProgressBar progressBar;
        public TextView percentView;
        public TextView statusView;
        public TextView titleView;

        public PromotionViewHolder(View view) {
            super(view);
            this.titleView = itemView.findViewById(R.id.tvTitle);
            this.statusView = (TextView)itemView.findViewById(R.id.status);
            this.installView = (TextView)itemView.findViewById(R.id.install);
            this.percentView = (TextView)itemView.findViewById(R.id.percent);
            this.imageView = itemView.findViewById(R.id.image);
            ImageView iconView = (ImageView)itemView.findViewById(R.id.icons);
            this.statusLayout = (RelativeLayout)itemView.findViewById(R.id.layout_status);
            this.progressBar = (ProgressBar)itemView.findViewById(R.id.progress_limit);
        }
    }

}
