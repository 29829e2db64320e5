/*
 * Renders a mixed list of history rows and native ad rows from HistoryItem records.
 * getItemViewType picks a type for each item: a non-zero viewType on the item wins. An item with
 * type 0 becomes a reward row (1) when it has reward details, and a plain history row (0)
 * otherwise. onCreateViewHolder maps 0 and 1 to this file's two holders, and 3, 4 and 5 to
 * Facebook, AdMob and StartApp native ad holders, each given the accent color as a hex string.
 * onBindViewHolder fills only types 0 and 1; ad rows get no data here.
 */
package com.branefen.stjob.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.holder.AdmobNativeHolder;
import com.ads.androidsdk.sdk.holder.FacebookNativeHolder;
import com.ads.androidsdk.sdk.holder.HolderClickListener;
import com.ads.androidsdk.sdk.holder.StartAppNativeHolder;
import com.facebook.ads.NativeAdLayout;
import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.HistoryItem;
import com.branefen.stjob.utils.AppUtils;

import java.util.List;

public final class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * Set by each onCreateViewHolder call and returned from it, so it holds only the most recently
     * created holder.
     */
    public RecyclerView.ViewHolder createdHolder;
    public Context context;
    public LayoutInflater inflater;
    public List<HistoryItem> items;

    public HistoryAdapter(Context context, List<HistoryItem> history) {
        this.inflater = LayoutInflater.from(context);
        this.items = history;
        this.context = context;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cleared first so that a holder from an earlier call is never returned again.
        this.createdHolder = null;
        if (viewType != 0) {
            if (viewType == 1) {
                View view = this.inflater.inflate(R.layout.item_reward_history, parent, false);
                this.createdHolder = new RewardHistoryViewHolder(view);
            } else if (viewType == 3) {
                View facebookView = this.inflater.inflate(R.layout.item_facebook_ads, parent, false);
                // The color int is masked with 0xFFFFFF to drop the alpha byte, and "#%06X" pads
                // the rest to six upper-case hex digits, so an opaque 0xFF00A0FF becomes
                // "#00A0FF".
                this.createdHolder = new FacebookNativeHolder(facebookView, this.context, App.config.getNativeId(), String.format("#%06X", Integer.valueOf(this.context.getResources().getColor(R.color.colorAccent) & 16777215)), (NativeAdLayout) facebookView.findViewById(R.id.native_ad_container));
            } else if (viewType == 4) {
                View admobView = this.inflater.inflate(R.layout.item_admob_native_ads, parent, false);
                // Uses the same hex color string as the Facebook branch and the same native ID
                // from App.config; the AdMob holder is handed the fl_adplaceholder frame.
                this.createdHolder = new AdmobNativeHolder(admobView, this.context, App.config.getNativeId(), String.format("#%06X", Integer.valueOf(this.context.getResources().getColor(R.color.colorAccent) & 16777215)), (FrameLayout) admobView.findViewById(R.id.fl_adplaceholder));
            } else if (viewType == 5) {
                View startAppView = this.inflater.inflate(R.layout.startapp_native_ad_layout, parent, false);
                // The StartApp holder takes no native ID, only the view, the context and the color
                // string.
                this.createdHolder = new StartAppNativeHolder(startAppView, this.context, String.format("#%06X", Integer.valueOf(this.context.getResources().getColor(R.color.colorAccent) & 16777215)));
            }
        } else {
            View historyView = this.inflater.inflate(R.layout.item_history, parent, false);
            this.createdHolder = new HistoryViewHolder(historyView);
        }
        return this.createdHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the item with the same rules that gave
        // onCreateViewHolder its viewType.
        int itemViewType = getItemViewType(position);
        if (itemViewType != 0) {
            if (itemViewType != 1) {
                return;
            }
            RewardHistoryViewHolder rewardHolder = (RewardHistoryViewHolder) holder;
            // A holder marked as not recyclable is not handed to another position by RecyclerView,
            // so the colors and visibility set below stay with this row.
            rewardHolder.setIsRecyclable(false);
            // The item is read through the holder's adapter field, which is this same adapter.
            HistoryItem historyModel = rewardHolder.adapter.items.get(position);
            rewardHolder.title.setText(historyModel.getTitle());
            int red = Color.parseColor("#ff0000");
            // In this branch the amount is always red and labelled as coins used; an amount of 100
            // reads as the coin_used string, a space, then 100.
            rewardHolder.amountUsed.setText(rewardHolder.adapter.context.getString(R.string.coin_used) + " " + historyModel.getAmount());
            rewardHolder.amountUsed.setTextColor(red);
            // Reward rows format getDate, while plain rows below format getCreatedAt.
            rewardHolder.date.setText(AppUtils.formatDate(historyModel.getDate()));
            rewardHolder.remark.setText(historyModel.getRemark());
            // Status values other than "Success" and "Reject" show no status and no detail, as a
            // new row does.
            rewardHolder.moreDetail.setVisibility(View.GONE);
            rewardHolder.status.setText("");
            rewardHolder.status.setTextColor(rewardHolder.adapter.context.getResources().getColor(R.color.text));
            if (historyModel.getStatus().equals("Success")) {
                rewardHolder.moreDetail.setVisibility(View.VISIBLE);
                rewardHolder.status.setText(rewardHolder.adapter.context.getString(R.string.completed));
                rewardHolder.status.setTextColor(rewardHolder.adapter.context.getResources().getColor(R.color.green));
            } else if (historyModel.getStatus().equals("Reject")) {
                rewardHolder.moreDetail.setVisibility(View.VISIBLE);
                rewardHolder.status.setText(rewardHolder.adapter.context.getString(R.string.reject));
                rewardHolder.status.setTextColor(rewardHolder.adapter.context.getResources().getColor(R.color.red));
            }
            // The listener is attached for every status, whether or not moreDetail is visible.
            rewardHolder.moreDetail.setOnClickListener(new HolderClickListener(rewardHolder, 5));
            return;
        }
        HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
        historyHolder.setIsRecyclable(false);
        HistoryItem historyModel = historyHolder.adapter.items.get(position);
        historyHolder.remark.setText(historyModel.getRemark());
        // Plain rows join the title and the formatted creation time with " | ", for example "Spin
        // | " followed by the date.
        historyHolder.date.setText(historyModel.getTitle() + " | " + AppUtils.formatDate(historyModel.getCreatedAt()));
        int green = Color.parseColor("#2ABF88");
        int red = Color.parseColor("#ff0000");
        String type = historyModel.getType();
        // getType must not return null here. Any value other than "credit" or "debit" leaves the
        // amount view's text and color as they were.
        if (type.equals("credit")) {
            historyHolder.amount.setTextColor(green);
            historyHolder.amount.setText(ai.calnovex.sdk.BuilderHelpers.startWith("+").append(historyModel.getAmount()).toString());
        } else if (type.equals("debit")) {
            historyHolder.amount.setTextColor(red);
            historyHolder.amount.setText(ai.calnovex.sdk.BuilderHelpers.startWith("-").append(historyModel.getAmount()).toString());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int position) {
        // Untyped rows are reward entries when they carry reward details, plain history otherwise
        int viewType = this.items.get(position).viewType;
        // For example, viewType 4 returns 4 for an AdMob row, viewType 0 with a non-null reward
        // returns 1, and viewType 0 with a null reward returns 0.
        return viewType == 0 ? this.items.get(position).getReward() != null ? 1 : 0 : viewType;
    }

    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        /**
         * Lets the bind code reach the item list and the context through the holder.
         */
        final HistoryAdapter adapter = HistoryAdapter.this;
        public TextView amount;
        public TextView date;
        public TextView remark;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.amount = (TextView) itemView.findViewById(R.id.amount);
            this.date = (TextView) itemView.findViewById(R.id.date);
            this.remark = (TextView) itemView.findViewById(R.id.remark);
        }
    }

    public final class RewardHistoryViewHolder extends RecyclerView.ViewHolder {
        final HistoryAdapter adapter = HistoryAdapter.this;
        public TextView amountUsed;
        public TextView date;
        /**
         * Made visible only for the "Success" and "Reject" statuses.
         */
        public LinearLayout moreDetail;
        public TextView remark;
        public LinearLayout remarkLayout;
        public TextView status;
        public TextView title;

        public RewardHistoryViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.tvTitle);
            this.amountUsed = (TextView) itemView.findViewById(R.id.coinUsed);
            this.date = (TextView) itemView.findViewById(R.id.date);
            this.remark = (TextView) itemView.findViewById(R.id.remark);
            this.status = (TextView) itemView.findViewById(R.id.status);
            this.moreDetail = (LinearLayout) itemView.findViewById(R.id.more_detail);
            this.remarkLayout = (LinearLayout) itemView.findViewById(R.id.lyt_remark);
        }
    }
}
