/*
 * Shows purchasable coin packs from ProductResponse.Product records in item_coinstore rows, each
 * with a title, coin count and price. Each row's buy button opens PaymentActivity through
 * BuyCoinClickListener. The price currency follows App.config's country code: "IN" shows the rupee
 * amount and every other code shows the dollar amount.
 */
package com.branefen.stjob.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ProductResponse;

import java.util.List;

public final class CoinStoreAdapter extends RecyclerView.Adapter {
    public List<ProductResponse.Product> coinStores;
    public LayoutInflater inflater;

    public CoinStoreAdapter(Context context, List<ProductResponse.Product> coinStore) {
        this.inflater = LayoutInflater.from(context);
        // Kept by reference; BuyCoinClickListener reads this same list through the holder's
        // adapter field when a button is tapped, so the list must stay in step with what is shown.
        this.coinStores = coinStore;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_coinstore, parent, false);
        return new CoinStoreViewHolder(view);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoinStoreViewHolder storeHolder = (CoinStoreViewHolder) holder;
        ProductResponse.Product coinStore = this.coinStores.get(position);
        storeHolder.title.setText(coinStore.getTitle());
        storeHolder.coin.setText(ai.calnovex.sdk.BuilderHelpers.startWith(" ").append(coinStore.getCoin()).toString());
        // equalsIgnoreCase means "in" or "In" also select rupees, while a code such as "US" falls
        // through to dollars; getCountryCode must not return null here.
        if (App.config.getCountryCode().equalsIgnoreCase("IN")) {
            // Rupee rows read getAmountInr and dollar rows read getAmount, each fetched again by
            // position from the same list.
            storeHolder.amount.setText(ai.calnovex.sdk.BuilderHelpers.startWith("₹").append(this.coinStores.get(position).getAmountInr()).toString());
        } else {
            storeHolder.amount.setText(ai.calnovex.sdk.BuilderHelpers.startWith("$").append(this.coinStores.get(position).getAmount()).toString());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.coinStores.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int position) {
        return 0L;
    }

    public final class CoinStoreViewHolder extends RecyclerView.ViewHolder {
        // Enclosing adapter, read by BuyCoinClickListener
        final CoinStoreAdapter adapter = CoinStoreAdapter.this;
        public Button buyButton;
        public TextView coin;
        public TextView amount;
        public TextView title;

        public CoinStoreViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.buyButton = (Button) itemView.findViewById(R.id.buy);
            this.coin = (TextView) itemView.findViewById(R.id.coin);
            this.amount = (TextView) itemView.findViewById(R.id.amount);
            // The listener gets the row view as well as the holder, so that it can start
            // PaymentActivity from the view's Context.
            this.buyButton.setOnClickListener(new BuyCoinClickListener(this, itemView));
        }
    }
}
