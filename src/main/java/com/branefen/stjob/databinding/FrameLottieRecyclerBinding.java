/*
 * Holds typed references to a layout whose root is a FrameLayout, with a RelativeLayout, a Lottie
 * animation and a recycler list inside. Unlike the RelativeLayout-rooted bindings, this one keeps
 * the root as a field.
 */
package com.branefen.stjob.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class FrameLottieRecyclerBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerView;

  public FrameLottieRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull LottieAnimationView animationView,
      @NonNull RecyclerView recyclerView) {
    // The FrameLayout root is kept, so callers can attach or size the whole layout through this
    // binding.
    this.rootView = rootView;
    this.container = container;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
  }

}
