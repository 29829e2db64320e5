/*
 * Shows the coin packs. onCreate binds an empty list to a CoinStoreAdapter and then fills that
 * same list from getProducts in the background. Because the adapter holds this list, adding items
 * and notifying the adapter refreshes the rows.
 */
package com.branefen.stjob.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.ProductResponse;
import com.branefen.stjob.account.AccountDialogListener;
import com.branefen.stjob.account.AccountToastListener;
import com.branefen.stjob.adapters.CoinStoreAdapter;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Coin store: the coin packs for sale; buy opens the payment screen of one.
 */
public class StoreList extends AppCompatActivity {
    public StoreList activity;
    /**
     * Shared with the adapter and only ever appended to, so it must not be replaced by another
     * list.
     */
    public final List<ProductResponse.Product> products = new ArrayList<>();
    public CoinStoreAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_store);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CoinStoreAdapter(this, products);
        list.setAdapter(adapter);
        // The faq button uses listener kind 3 and the back button kind 4, each given this
        // activity.
        findViewById(R.id.faq).setOnClickListener(new AccountToastListener(this, 3));
        findViewById(R.id.back).setOnClickListener(new AccountDialogListener(this, 4));
        ApiClient.getClient().create(ApiService.class).getProducts().enqueue(new Callback<ProductResponse>() {
            @Override
            public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                // A missing body or missing data leaves the list empty.
                if (response.body() != null && response.body().getData() != null) {
                    products.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ProductResponse> call, Throwable t) {
            }
        });
    }
}
