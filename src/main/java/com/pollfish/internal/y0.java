package com.pollfish.internal;

import android.view.View;

import com.branefen.stjob.adapters.RewardsAdapter;

/**
 * A merged click role (obfuscated name): kind 4 hands a tapped reward row to its adapter's item
 * listener with the row's position.
 */
public final class y0 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public y0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            RewardsAdapter.RewardsViewHolder holder = (RewardsAdapter.RewardsViewHolder) target;
            holder.adapter.listener.onItemClick(view, holder.getAdapterPosition());
        }
    }
}
