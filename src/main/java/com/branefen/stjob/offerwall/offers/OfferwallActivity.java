/*
 * Lists offer walls from the API and opens one on tap. onCreate builds the adapter over items,
 * fetches the walls and appends them. A tap passes items[position] to open, which picks the target
 * screen by the row's type and passes its data string as extras.
 */
package com.branefen.stjob.offerwall.offers;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.OffersResponse;
import com.branefen.stjob.account.AccountRewardsListener;
import com.branefen.stjob.account.AccountShareListener;
import com.branefen.stjob.adapters.OfferwallAdapter;
import com.branefen.stjob.offerwall.O_Pollfish;
import com.branefen.stjob.offerwall.O_Veldavex;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Offer walls: each row opens the wall its type names, with the keys in its data: "pollfish"
 * (the API key), "veldavex" ("app id:secret key") or "cpa" (the app's own offers).
 */
public class OfferwallActivity extends AppCompatActivity {
    public OfferwallActivity activity;
    public final List<OffersResponse.Offer> items = new ArrayList<>();
    public OfferwallAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_store);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OfferwallAdapter(this, items);
        // position indexes items, which matches the adapter's rows because the adapter was built
        // over this same list.
        adapter.listener = (view, position) -> open(items.get(position));
        list.setAdapter(adapter);
        findViewById(R.id.faq).setOnClickListener(new AccountRewardsListener(this, 5));
        findViewById(R.id.back).setOnClickListener(new AccountShareListener(this, 5));
        ApiClient.getClient().create(ApiService.class).getOfferwalls().enqueue(new Callback<OffersResponse>() {
            @Override
            public void onResponse(Call<OffersResponse> call, Response<OffersResponse> response) {
                // Needs both a body and a data list, otherwise items stays as it was.
                if (response.body() != null && response.body().getData() != null) {
                    items.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<OffersResponse> call, Throwable t) {
            }
        });
    }

    private void open(OffersResponse.Offer offer) {
        // A null data string becomes "", so the pollfish and veldavex branches always have a
        // string to pass or split.
        String data = offer.getData() == null ? "" : offer.getData();
        switch (offer.getType()) {
            case "pollfish":
                startActivity(new Intent(this, O_Pollfish.class).putExtra("apikey", data));
                break;
            case "veldavex":
                // A limit of 2 splits at the first colon only: "a1:s:x" gives app_id "a1" and
                // secret_key "s:x". Data with no colon, such as "a1", gives one part, so
                // secret_key is "".
                String[] keys = data.split(":", 2);
                startActivity(new Intent(this, O_Veldavex.class).putExtra("app_id", keys[0])
                        .putExtra("secret_key", keys.length > 1 ? keys[1] : ""));
                break;
            // Any type that is neither "pollfish" nor "veldavex" opens CpaOffer, and data is not
            // passed.
            default:
                startActivity(new Intent(this, CpaOffer.class));
                break;
        }
    }
}
