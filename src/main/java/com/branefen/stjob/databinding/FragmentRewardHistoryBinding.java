/*
 * Holds views the caller has already found. Unlike the other bindings, it neither inflates a
 * layout nor looks anything up.
 */
package com.branefen.stjob.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding for R.layout.fragment_reward_history: the empty state, the loader and the list.
 */
public final class FragmentRewardHistoryBinding {
    public final View root;
    public final RelativeLayout layoutNoResult;
    public final LottieAnimationView loader;
    public final RecyclerView recyclerView;

    /**
     * root is stored as a View but must be passed in as a FrameLayout. The constructor only stores
     * the four references, so a null argument stays null.
     */
    public FragmentRewardHistoryBinding(FrameLayout root, RelativeLayout layoutNoResult, LottieAnimationView loader, RecyclerView recyclerView) {
        this.root = root;
        this.layoutNoResult = layoutNoResult;
        this.loader = loader;
        this.recyclerView = recyclerView;
    }
}
