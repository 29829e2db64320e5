/*
 * Shows the user's promotions and leads to creating one. onCreate builds the list over items and
 * wires the buttons: promoteLink opens CreatePromo with type "link", and promoteVideo opens
 * PromoVideo. Each onResume refetches the promotions for the stored user id, rebuilds items with
 * ad rows through MainActivity.addWithAds, and refreshes the adapter.
 */
package com.branefen.stjob.promo;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.PromotionItem;
import com.branefen.stjob.account.AccountMenuListener;
import com.branefen.stjob.account.MenuClickListener;
import com.branefen.stjob.account.ProfileClickListener;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.adapters.PromotionAdapter;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's promotions, and the way to promote a link or a video.
 */
public class Promote extends AppCompatActivity {
    public static int INIT_MARKER;
    public Promote activity;
    /**
     * Passed to PromotionAdapter. Each reply replaces its contents in place, so the adapter learns
     * of the change only through notifyDataSetChanged.
     */
    public final List<PromotionItem> items = new ArrayList<>();
    public PromotionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_promote);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PromotionAdapter(this, items);
        list.setAdapter(adapter);
        // The "link" extra becomes CreatePromo.promoType.
        findViewById(R.id.promoteLink).setOnClickListener(view -> startActivity(new Intent(activity, CreatePromo.class).putExtra("type", "link")));
        findViewById(R.id.promoteVideo).setOnClickListener(view -> startActivity(new Intent(activity, PromoVideo.class)));
        findViewById(R.id.faq).setOnClickListener(new AccountMenuListener(this, 6));
        findViewById(R.id.coinStore).setOnClickListener(new MenuClickListener(this, 5));
        findViewById(R.id.back).setOnClickListener(new ProfileClickListener(this, 5));
    }

    // Loads the list each time the screen shows, so a promotion just created is in it.
    @Override
    protected void onResume() {
        super.onResume();
        ApiClient.getClient().create(ApiService.class).getPromotions(App.prefs.getUserId()).enqueue(new Callback<List<PromotionItem>>() {
            @Override
            public void onResponse(Call<List<PromotionItem>> call, Response<List<PromotionItem>> response) {
                // A null body keeps the rows already shown.
                if (response.body() == null) {
                    return;
                }
                // A native ad row of the configured network after every ad interval, as in the home feed.
                items.clear();
                // items was cleared just above, so repeated resumes do not stack copies of the
                // same promotions. The lambda makes each ad row as a blank PromotionItem whose
                // type is the value addWithAds passes in.
                MainActivity.addWithAds(items, response.body(), type -> {
                    PromotionItem ad = new PromotionItem();
                    ad.type = type;
                    return ad;
                });
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<PromotionItem>> call, Throwable t) {
            }
        });
    }
}
