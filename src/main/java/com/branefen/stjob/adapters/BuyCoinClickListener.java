/*
 * Starts PaymentActivity for the coin pack of the tapped store row. It copies the pack's coin,
 * amount, amount_inr, id, productID and title into intent extras under those keys.
 */
package com.branefen.stjob.adapters;

import android.content.Intent;
import android.view.View;

import com.branefen.stjob.activities.PaymentActivity;

public final class BuyCoinClickListener implements View.OnClickListener {
    public final CoinStoreAdapter.CoinStoreViewHolder holder;
    public final View view;

    public BuyCoinClickListener(CoinStoreAdapter.CoinStoreViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CoinStoreAdapter.CoinStoreViewHolder holder = this.holder;
        View itemView = this.view;
        Intent intent = new Intent(itemView.getContext(), PaymentActivity.class);
        // The product is looked up by getAdapterPosition at click time in the adapter's list, so
        // the extras follow the row's current place even if rows moved after binding.
        intent.putExtra("coin", holder.adapter.coinStores.get(holder.getAdapterPosition()).getCoin());
        intent.putExtra("amount", holder.adapter.coinStores.get(holder.getAdapterPosition()).getAmount());
        intent.putExtra("amount_inr", holder.adapter.coinStores.get(holder.getAdapterPosition()).getAmountInr());
        intent.putExtra("id", holder.adapter.coinStores.get(holder.getAdapterPosition()).getId());
        intent.putExtra("productID", holder.adapter.coinStores.get(holder.getAdapterPosition()).getProductId());
        intent.putExtra("title", holder.adapter.coinStores.get(holder.getAdapterPosition()).getTitle());
        // The activity is started from the row view's Context, which was passed in when the holder
        // was built.
        itemView.getContext().startActivity(intent);
    }
}
