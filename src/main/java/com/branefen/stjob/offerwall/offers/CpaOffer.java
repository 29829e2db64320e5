/*
 * Lists CPA offers and apps in two vertical RecyclerViews. onCreate builds both adapters over the
 * activity's lists, wires offer taps, then asks the API for offers and for apps. Each reply is
 * appended to its list, and that list's adapter is refreshed. The two calls run independently, so
 * either list can fill before, after or without the other.
 */
package com.branefen.stjob.offerwall.offers;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.AppItem;
import com.branefen.stjob.Responsemodel.OfferModel;
import com.branefen.stjob.account.MenuClickListener;
import com.branefen.stjob.account.ProfileClickListener;
import com.branefen.stjob.adapters.AppsAdapter;
import com.branefen.stjob.adapters.OffersAdapter;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * CPA offers and apps to install: a tapped offer or app opens its link.
 */
public class CpaOffer extends AppCompatActivity {
    public static int INIT_MARKER;
    /**
     * Set to this in onCreate, so the lambdas and callbacks can name the activity.
     */
    public CpaOffer activity;
    /**
     * Passed to OffersAdapter at creation. The callback adds to this same list and then notifies
     * the adapter.
     */
    public final List<OfferModel> offers = new ArrayList<>();
    public final List<AppItem> apps = new ArrayList<>();
    public OffersAdapter offersAdapter;
    public AppsAdapter appsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_cpa_offer);
        offersAdapter = new OffersAdapter(this, offers);
        // position indexes offers, the list the adapter was built over. TextUtils.isEmpty treats
        // null and "" alike, so either shows the offer_unavailable toast; any other link goes to
        // AppUtils.openUrl.
        offersAdapter.listener = (view, position) -> {
            String link = offers.get(position).getLink();
            if (TextUtils.isEmpty(link)) {
                AppUtils.showToast(activity, getString(R.string.offer_unavailable));
            } else {
                AppUtils.openUrl(activity, link);
            }
        };
        appsAdapter = new AppsAdapter(this, apps);
        RecyclerView offerList = findViewById(R.id.recyclerView);
        offerList.setLayoutManager(new LinearLayoutManager(this));
        offerList.setAdapter(offersAdapter);
        RecyclerView appList = findViewById(R.id.apps);
        appList.setLayoutManager(new LinearLayoutManager(this));
        appList.setAdapter(appsAdapter);
        findViewById(R.id.faq).setOnClickListener(new MenuClickListener(this, 4));
        findViewById(R.id.back).setOnClickListener(new ProfileClickListener(this, 4));
        ApiService api = ApiClient.getClient().create(ApiService.class);
        // Both calls come from the same ApiService and are enqueued, so their replies arrive later
        // through the callbacks.
        api.getOffers().enqueue(new Callback<List<OfferModel>>() {
            @Override
            public void onResponse(Call<List<OfferModel>> call, Response<List<OfferModel>> response) {
                // A null body leaves the list as it was. Otherwise the reply is appended: offers
                // starts empty and is filled only here, after a single onCreate.
                if (response.body() != null) {
                    offers.addAll(response.body());
                    offersAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<OfferModel>> call, Throwable t) {
            }
        });
        api.getApps().enqueue(new Callback<List<AppItem>>() {
            @Override
            public void onResponse(Call<List<AppItem>> call, Response<List<AppItem>> response) {
                if (response.body() != null) {
                    apps.addAll(response.body());
                    appsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<AppItem>> call, Throwable t) {
            }
        });
    }
}
