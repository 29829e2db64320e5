package com.branefen.stjob.adapters;

import android.view.View;

/**
 * A click listener of the app's list rows, by kind: kind 4 hands a tapped reward row to its
 * adapter's item listener with the row's position.
 */
public final class RewardRowClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RewardRowClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Other kinds do nothing here.
        if (kind == 4) {
            // For kind 4 the target must be a RewardsViewHolder, or the cast throws
            // ClassCastException.
            RewardsAdapter.RewardsViewHolder holder = (RewardsAdapter.RewardsViewHolder) target;
            // The position is NO_POSITION (-1) while the row is not bound to the adapter.
            holder.adapter.listener.onItemClick(view, holder.getAdapterPosition());
        }
    }
}
