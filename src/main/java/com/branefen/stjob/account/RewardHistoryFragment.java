/*
 * Shows the user's reward history as a list, with a loading animation and a no-results view.
 * onCreateView builds the view binding by hand, creates the items list, hands that same list to
 * HistoryAdapter and then starts the history request. RewardHistoryCallback later adds to that
 * list and calls notifyDataSetChanged, or calls showEmptyState. The adapter is attached before the
 * request is queued, because the callback uses it on success.
 */
package com.branefen.stjob.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.branefen.stjob.databinding.ViewLookup;
import com.branefen.stjob.R;
import com.branefen.stjob.adapters.HistoryAdapter;
import com.branefen.stjob.databinding.FragmentRewardHistoryBinding;
import com.branefen.stjob.restApi.ApiClient;
import com.branefen.stjob.restApi.ApiService;
import com.branefen.stjob.utils.AppUtils;

import java.util.ArrayList;

public class RewardHistoryFragment extends Fragment {
    public FragmentRewardHistoryBinding binding;
    public HistoryAdapter adapter;
    public FragmentActivity activity;
    public ArrayList items;
    public int itemCounter;

    /**
     * Static so the callback can pass in the fragment. It stops and hides the loader, then shows
     * the no-results layout.
     */
    public static void showEmptyState(RewardHistoryFragment rewardHistoryFragment) {
        rewardHistoryFragment.binding.loader.cancelAnimation();
        rewardHistoryFragment.binding.loader.setVisibility(8);
        rewardHistoryFragment.binding.layoutNoResult.setVisibility(0);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The layoutInflater argument is not used, and with a null parent the root gets no layout
        // params generated from a container.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_reward_history, null, false);
        // i always holds the id of the view being looked up, so the exception below names the
        // first missing view. If the loader is absent, i is R.id.loader when the lookup fails.
        int i = R.id.layout_no_result;
        RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.findViewBelow(inflate, R.id.layout_no_result);
        if (relativeLayout != null) {
            i = R.id.loader;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewLookup.findViewBelow(inflate, R.id.loader);
            if (lottieAnimationView != null) {
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewLookup.findViewBelow(inflate, R.id.recyclerView);
                if (recyclerView != null) {
                    // The layout's root must be a FrameLayout, otherwise this cast throws
                    // ClassCastException.
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    this.binding = new FragmentRewardHistoryBinding(frameLayout, relativeLayout, lottieAnimationView, recyclerView);
                    this.activity = getActivity();
                    // A new list is created on each onCreateView, so a recreated view starts empty
                    // and fetches again, while itemCounter keeps its old count.
                    this.items = new ArrayList<>();
                    this.binding.recyclerView.setHasFixedSize(true);
                    RecyclerView recyclerView2 = this.binding.recyclerView;
                    recyclerView2.setLayoutManager(new LinearLayoutManager(this.activity));
                    HistoryAdapter historyAdapter = new HistoryAdapter(this.activity, this.items);
                    this.adapter = historyAdapter;
                    this.binding.recyclerView.setAdapter(historyAdapter);
                    // With no network no request is made, and the empty state shows at once.
                    if (AppUtils.isNetworkAvailable(this.activity)) {
                        ApiClient.getClient().create(ApiService.class).getRewardHistory().enqueue(new RewardHistoryCallback(this));
                    } else {
                        showEmptyState(this);
                    }
                    return this.binding.root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
