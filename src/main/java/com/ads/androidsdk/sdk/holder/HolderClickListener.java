package com.ads.androidsdk.sdk.holder;

import android.view.View;

import com.branefen.stjob.adapters.HistoryAdapter;

/**
 * A click listener of the app's list rows, by case; case 5 is a redeem row's
 * "more detail", which shows or hides the row's remark.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final Object holder;
    public final int action;

    public HolderClickListener(Object holder, int action) {
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (action == 5) {
            // Any other action does nothing. For action 5, holder must be a
            // RewardHistoryViewHolder, or the cast throws ClassCastException.
            View remark = ((HistoryAdapter.RewardHistoryViewHolder) holder).remarkLayout;
            remark.setVisibility(remark.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
