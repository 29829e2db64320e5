/*
 * Reward category grid. The adapter is built on the shared items list and attached before the
 * request goes out, and RewardCategoryCallback receives this activity. showNoData is the static
 * helper that swaps the loader for the no-data text.
 */
package com.branefen.stjob.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.branefen.stjob.Responsemodel.RewardCategoryItem;
import com.branefen.stjob.account.AccountRewardsListener;
import com.branefen.stjob.account.AccountShareListener;
import com.branefen.stjob.adapters.RewardCategoryAdapter;
import com.branefen.stjob.databinding.ActivityRewardsBinding;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;

import java.util.ArrayList;
import java.util.List;

/**
 * Reward categories; a tap opens the rewards of one.
 */
public class RewardCategory extends AppCompatActivity {
    public RewardCategory activity;
    public ActivityRewardsBinding binding;
    /**
     * The list passed to the adapter at creation. It is final, so the reference never changes.
     */
    public final List<RewardCategoryItem> items = new ArrayList<>();
    public RewardCategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        binding = ActivityRewardsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        adapter = new RewardCategoryAdapter(this, items);
        // Two columns, so categories lay out in pairs row by row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerView.setAdapter(adapter);
        binding.faq.setOnClickListener(new AccountRewardsListener(this, 3));
        binding.back.setOnClickListener(new AccountShareListener(this, 3));
        ApiClient.getClient().create(ApiService.class).getRewardCategories().enqueue(new RewardCategoryCallback(this));
    }

    // The loader stops and gives way to the no-data text.
    public static void showNoData(RewardCategory category) {
        // It takes the activity as a parameter instead of using this, so any holder of the
        // reference can call it. The animation is cancelled before the view is hidden.
        category.binding.loadingLayout.cancelAnimation();
        category.binding.loadingLayout.setVisibility(View.GONE);
        category.binding.noData.setVisibility(View.VISIBLE);
    }
}
