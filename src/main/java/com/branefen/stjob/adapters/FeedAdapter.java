/*
 * Feeds a RecyclerView from a list of FeedItem entries, where each row is a video, article or
 * daily-offer card or one of three native-ad layouts. getItemViewType turns each item into a code
 * from 0 to 5, onCreateViewHolder inflates the layout and builds the holder for that code, and
 * onBindViewHolder fills only the three content holders with the item at that position. The
 * constructor keeps a reference to the given list, so later changes to it show after a notify
 * call. Each inner holder attaches its own click listener and marks itself non-recyclable when
 * bound.
 */
package com.branefen.stjob.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.branefen.stjob.Responsemodel.FeedItem;
import com.branefen.stjob.account.AccountActionListener;
import com.branefen.stjob.account.AccountMenuListener;
import com.branefen.stjob.account.DialogClickListener;
import com.branefen.stjob.listener.ItemClickListener;

import java.util.List;

public final class FeedAdapter extends RecyclerView.Adapter {
    public LayoutInflater inflater;
    public ItemClickListener listener;
    public List<FeedItem> items;
    public Context context;
    /**
     * Holds the last holder built by onCreateViewHolder; it is reset and overwritten on every
     * call, so it only reflects the most recent one.
     */
    public RecyclerView.ViewHolder viewHolder = null;

    public FeedAdapter(Context context, List<FeedItem> data) {
        this.inflater = LayoutInflater.from(context);
        this.items = data;
        this.context = context;
    }

    @Override
    public final int getItemViewType(int i) {
        // Items with type 0 are sorted by content: a video image gives 0, else daily coins give 2,
        // else 1; any other type passes through unchanged and selects an ad holder. For example,
        // type 0 with no video image and daily coins of 10 yields 2, a daily-offer card, while
        // type 4 yields 4, the AdMob native holder.
        return this.items.get(i).type == 0 ? this.items.get(i).getVideoImage() != null ? 0 : this.items.get(i).getDailyCoins() != null ? 2 : 1 : this.items.get(i).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Codes 3 to 5 are ad holders and get no bind call here; each case casts to the holder
        // class that onCreateViewHolder made for the same code, so the two methods must agree on
        // the numbering.
        int viewType = getItemViewType(position);
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType == 2) {
                    ((DailyOfferHolder) viewHolder).bind(this.items.get(position));
                }
            } else {
                ((ArticleHolder) viewHolder).bind(this.items.get(position));
            }
        } else {
            ((VideoHolder) viewHolder).bind(this.items.get(position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cleared first so a code with no matching branch does not hand back the holder built on
        // an earlier call.
        this.viewHolder = null;
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    if (viewType != 3) {
                        if (viewType != 4) {
                            if (viewType == 5) {
                                View view = inflater.inflate(R.layout.startapp_native_ad_layout, parent, false);
                                // Masking with 16777215 (0xFFFFFF) drops the alpha byte of the
                                // accent colour, so %06X prints exactly six hex digits; an accent
                                // of 0xFF3F51B5 becomes the string "#3F51B5", which is passed to
                                // the holder.
                                this.viewHolder = new StartAppNativeHolder(view, context, String.format("#%06X", Integer.valueOf(context.getResources().getColor(R.color.colorAccent) & 16777215)));
                            }
                        } else {
                            View view = inflater.inflate(R.layout.item_admob_native_ads, parent, false);
                            // Takes the native ad id from the app config and passes the
                            // fl_adplaceholder frame of the inflated layout to the holder.
                            this.viewHolder = new AdmobNativeHolder(view, context, App.config.getNativeId(), String.format("#%06X", Integer.valueOf(context.getResources().getColor(R.color.colorAccent) & 16777215)), (FrameLayout) view.findViewById(R.id.fl_adplaceholder));
                        }
                    } else {
                        View view = inflater.inflate(R.layout.item_facebook_ads, parent, false);
                        // Uses the same native id from config as the AdMob branch, with
                        // native_ad_container as the layout handed to the holder.
                        this.viewHolder = new FacebookNativeHolder(view, context, App.config.getNativeId(), String.format("#%06X", Integer.valueOf(context.getResources().getColor(R.color.colorAccent) & 16777215)), (NativeAdLayout) view.findViewById(R.id.native_ad_container));
                    }
                } else {
                    View view = inflater.inflate(R.layout.item_dailyoffer, parent, false);
                    this.viewHolder = new DailyOfferHolder(view);
                }
            } else {
                View view = inflater.inflate(R.layout.item_article, parent, false);
                this.viewHolder = new ArticleHolder(view);
            }
        } else {
            View view = inflater.inflate(R.layout.item_video, parent, false);
            this.viewHolder = new VideoHolder(view);
        }
        return this.viewHolder;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public final class VideoHolder extends RecyclerView.ViewHolder {
        public final FeedAdapter adapter = FeedAdapter.this;
        public TextView title;
        public TextView coins;
        public RoundedImage image;

        public VideoHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.tvTitle);
            this.coins = (TextView) itemView.findViewById(R.id.coins);
            this.image = (RoundedImage) itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new AccountActionListener(this, 5));
        }

        void bind(FeedItem item) {
            // Marks the holder as not recyclable, so RecyclerView keeps it out of the reuse pool
            // and an image load started here cannot land on a row later shown for another item.
            setIsRecyclable(false);
            this.title.setText(item.getTitle());
            // The coin label is built from the prefix " +" followed by the item's coin value.
            this.coins.setText(ai.calnovex.sdk.BuilderHelpers.startWith(" +").append(item.getCoins()).toString());
            // Glide fetches the video thumbnail asynchronously and sets it on the rounded image
            // view once loaded.
            Glide.with(itemView.getContext()).load(item.getVideoImage()).into(this.image);
        }
    }

    public final class ArticleHolder extends RecyclerView.ViewHolder {
        public final FeedAdapter adapter = FeedAdapter.this;
        public TextView title;
        public TextView coins;

        public ArticleHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.tvTitle);
            this.coins = (TextView) itemView.findViewById(R.id.coins);
            itemView.setOnClickListener(new DialogClickListener(this, 4));
        }

        void bind(FeedItem item) {
            setIsRecyclable(false);
            this.title.setText(item.getTitle());
            this.coins.setText(ai.calnovex.sdk.BuilderHelpers.startWith(" +").append(item.getCoins()).toString());
        }
    }

    public final class DailyOfferHolder extends RecyclerView.ViewHolder {
        public final FeedAdapter adapter = FeedAdapter.this;
        public TextView title;
        public TextView description;
        public TextView coins;
        public RoundedImage image;

        public DailyOfferHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.description = (TextView) itemView.findViewById(R.id.desc);
            this.coins = (TextView) itemView.findViewById(R.id.coins);
            this.image = (RoundedImage) itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new AccountMenuListener(this, 5));
        }

        void bind(FeedItem item) {
            setIsRecyclable(false);
            this.title.setText(item.getTitle());
            // The description is treated as HTML, so tags in it are rendered as styled text rather
            // than shown literally.
            this.description.setText(Html.fromHtml(item.getDescription()));
            // Unlike the other cards, this one shows the daily coin amount, the same field that
            // made getItemViewType pick code 2.
            this.coins.setText(ai.calnovex.sdk.BuilderHelpers.startWith(" +").append(item.getDailyCoins()).toString());
            if (item.getImage() != null) {
                // 0 is View.VISIBLE: a reused holder may have hidden it for an earlier offer.
                this.image.setVisibility(0);
                Glide.with(itemView.getContext()).load(item.getImage()).into(this.image);
            } else {
                // 8 is View.GONE.
                this.image.setVisibility(8);
            }
        }
    }
}
