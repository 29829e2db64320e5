/*
 * Fills a list with the user's notifications. The adapter is bound to items at once. The reply is
 * merged into that same list, with ad rows inserted by MainActivity.addWithAds, and
 * notifyDataSetChanged redraws it. Each ad row is a bare NotificationItem with only its type set.
 */
package com.branefen.stjob.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.NotificationItem;
import com.branefen.stjob.activities.MainActivity;
import com.branefen.stjob.adapters.NotificationAdapter;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's notifications, with a native ad row after every ad interval.
 */
public class NotificationActivity extends AppCompatActivity {
    /**
     * The list is final and is handed to the adapter, so rows added to it appear after
     * notifyDataSetChanged.
     */
    public final List<NotificationItem> items = new ArrayList<>();
    public NotificationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationAdapter(this, items);
        list.setAdapter(adapter);
        ApiClient.getClient().create(ApiService.class).getNotifications(App.prefs.getUserId()).enqueue(new Callback<List<NotificationItem>>() {
            @Override
            public void onResponse(Call<List<NotificationItem>> call, Response<List<NotificationItem>> response) {
                // A null body, as for an error status, leaves the list empty; onFailure is empty,
                // so network errors show nothing either.
                if (response.body() == null) {
                    return;
                }
                // For each ad slot, addWithAds calls this lambda with a type, and the lambda
                // returns a placeholder row whose only field set is that type.
                MainActivity.addWithAds(items, response.body(), type -> {
                    NotificationItem ad = new NotificationItem();
                    ad.type = type;
                    return ad;
                });
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<List<NotificationItem>> call, Throwable t) {
            }
        });
    }
}
