/*
 * Gives a rewards activity direct fields for its loading animation, list, empty-state text and the
 * FAQ and back controls, all found by id from one root.
 */
package com.branefen.stjob.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.branefen.stjob.R;

/**
 * Binding for R.layout.activity_rewards, the list screen of reward categories and of rewards.
 */
public final class ActivityRewardsBinding {
    public final View root;
    /**
     * The field is typed LottieAnimationView, so the view with this id must be of that class, or
     * the assignment in the constructor throws ClassCastException.
     */
    public final LottieAnimationView loadingLayout;
    public final RecyclerView recyclerView;
    public final TextView noData;
    public final View faq;
    public final View back;

    public ActivityRewardsBinding(View root) {
        this.root = root;
        loadingLayout = root.findViewById(R.id.loadingLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        noData = root.findViewById(R.id.noData);
        faq = root.findViewById(R.id.faq);
        back = root.findViewById(R.id.back);
    }

    /**
     * Inflates with no parent, so attaching root is left to the caller.
     */
    public static ActivityRewardsBinding inflate(LayoutInflater inflater) {
        return new ActivityRewardsBinding(inflater.inflate(R.layout.activity_rewards, null, false));
    }
}
