/*
 * Fills a RecyclerView with notification rows and native ad rows from one list, choosing each
 * row's layout by the item's type field. getItemViewType hands that type to onCreateViewHolder,
 * which builds a notification holder for 0 and a Facebook, AdMob or StartApp ad holder for 3, 4 or
 * 5. onBindViewHolder then writes text only into type 0 rows. The list is kept by reference, so
 * its size and contents are read afresh at each call.
 */
package com.branefen.stjob.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.holder.AdmobNativeHolder;
import com.ads.androidsdk.sdk.holder.FacebookNativeHolder;
import com.ads.androidsdk.sdk.holder.StartAppNativeHolder;
import com.facebook.ads.NativeAdLayout;
import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.NotificationItem;

import java.util.List;

public final class NotificationAdapter
extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public List<NotificationItem> items;
    /**
     * Holds the most recently built holder; each onCreateViewHolder call resets it before a branch
     * fills it.
     */
    public RecyclerView.ViewHolder viewHolder = null;
    public Context context;

    public NotificationAdapter(Context context, List<NotificationItem> list) {
        this.inflater = LayoutInflater.from((Context)context);
        this.items = list;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int n) {
        // Both arms return the item's own type, so 0 stays 0 and 4 stays 4.
        return this.items.get(n).type == 0 ? 0 : this.items.get((int)n).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        if (this.getItemViewType(n) == 0) {
            NotificationViewHolder notificationHolder = (NotificationViewHolder)holder;
            // This row is kept out of the recycling pool, so its views are not reused for another
            // position.
            notificationHolder.setIsRecyclable(false);
            NotificationItem item = this.items.get(n);
            notificationHolder.titleView.setText(item.getTitle());
            notificationHolder.messageView.setText(item.getMessage());
            notificationHolder.dateView.setText(item.getDate());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int n) {
        this.viewHolder = null;
        if (n == 0) {
            View view = this.inflater.inflate(R.layout.item_notification, parent, false);
            this.viewHolder = new NotificationViewHolder(view);
        } else if (n == 3) {
            View view = this.inflater.inflate(R.layout.item_facebook_ads, parent, false);
            // Ad holders get the configured native ad id and the accent colour as hex text. The
            // mask drops the alpha byte and %06X pads to six digits, so 0xFF3F51B5 becomes
            // '#3F51B5'.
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
            // The StartApp holder gets only the view, the context and the colour, with no ad id.
            this.viewHolder = new StartAppNativeHolder(view, this.context,
                    String.format("#%06X", this.context.getResources().getColor(R.color.colorAccent) & 0xffffff));
        }
        return this.viewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class NotificationViewHolder
    extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView messageView;
        public TextView titleView;

        public NotificationViewHolder(View view) {
            super(view);
            this.titleView = itemView.findViewById(R.id.tvTitle);
            this.messageView = (TextView)itemView.findViewById(R.id.tvmsg);
            this.dateView = (TextView)itemView.findViewById(R.id.date);
        }
    }

}
