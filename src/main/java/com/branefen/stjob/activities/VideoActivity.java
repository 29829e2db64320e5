/*
 * Lists videos that earn coins. loadVideos fills items from getVideos. Row taps reach onItemClick
 * through DelegatingClickListener with kind 1, which records the position and shows the video
 * dialog. The dialog's watch button is handled by AccountRewardsListener. onResume credits the
 * recorded item when adShowing is true and hands the result to VideoRemoveCallback. position and
 * adShowing are the state shared between the tap and the resume.
 */
package com.branefen.stjob.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.RewardedVideoFormat;
import com.branefen.stjob.App;
import com.branefen.stjob.R;
import com.branefen.stjob.Responsemodel.FeedItem;
import com.branefen.stjob.account.AccountPromoListener;
import com.branefen.stjob.account.AccountRewardsListener;
import com.branefen.stjob.adapters.FeedAdapter;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Videos to watch for coins: a tapped video's dialog shows the rewarded ad, and back from it the
 * video is credited and leaves the list.
 */
public class VideoActivity extends AppCompatActivity {
    public VideoActivity context;
    public Dialog dialog;
    public Dialog loadingDialog;
    public Dialog progressDialog;
    /**
     * Created without load() here.
     */
    public RewardedVideoFormat videoAd;
    /**
     * Read and cleared in onResume; while it is true, the next resume credits the video at
     * position.
     */
    public boolean adShowing;
    /**
     * Index of the last tapped row; it must still be valid in items when onResume credits it.
     */
    public int position;
    public PrefManager store;
    /**
     * Shared with the adapter, so changing it and notifying the adapter updates the rows.
     */
    public final List<FeedItem> items = new ArrayList<>();
    public FeedAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        store = App.prefs;
        setContentView(R.layout.activity_video);
        videoAd = new RewardedVideoFormat(this);
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_video);
        dialog.findViewById(R.id.watch).setOnClickListener(new AccountRewardsListener(this, 4));
        ProgressDialog loading = new ProgressDialog(this);
        loading.setMessage(getString(R.string.loading));
        loadingDialog = loading;
        progressDialog = new ProgressDialog(this);
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedAdapter(this, items);
        // Row taps reach this activity through the adapter's listener field.
        adapter.listener = new DelegatingClickListener(this, 1);
        list.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new AccountPromoListener(this, 4));
        loadVideos();
    }

    /**
     * Appends the fetched videos to items without clearing it first.
     */
    public void loadVideos() {
        ApiClient.getClient().create(ApiService.class).getVideos(store.getUserId()).enqueue(new Callback<List<FeedItem>>() {
            @Override
            public void onResponse(Call<List<FeedItem>> call, Response<List<FeedItem>> response) {
                // A null body leaves the list unchanged.
                if (response.body() != null) {
                    items.addAll(response.body());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<FeedItem>> call, Throwable t) {
            }
        });
    }

    // A tapped video: its dialog offers to watch it.
    public void onItemClick(View view, int position) {
        // Stored before the dialog opens, so the later resume credits this row.
        this.position = position;
        ((TextView) dialog.findViewById(R.id.title)).setText(items.get(position).getTitle());
        dialog.show();
    }

    // Back from the ad that the watch button showed: the video is credited.
    @Override
    protected void onResume() {
        super.onResume();
        if (adShowing) {
            // Cleared before the request, so a later resume does not credit the same video again.
            adShowing = false;
            progressDialog.show();
            // The item's id, not its position, identifies the video to the backend.
            ApiClient.getClient().create(ApiService.class).creditVideo(store.getUserId(), items.get(position).getId())
                    .enqueue(new VideoRemoveCallback(this));
        }
    }
}
