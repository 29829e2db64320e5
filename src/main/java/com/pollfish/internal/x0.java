package com.pollfish.internal;

import android.view.View;

import com.branefen.stjob.adapters.OfferwallAdapter;

/**
 * A merged click role (obfuscated name): kind 4 hands a tapped offer-wall row to its adapter's
 * item listener with the row's position.
 */
public final class x0 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public x0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            OfferwallAdapter.OfferwallViewHolder holder = (OfferwallAdapter.OfferwallViewHolder) target;
            holder.adapter.listener.onItemClick(view, holder.getAdapterPosition());
        }
    }
}
