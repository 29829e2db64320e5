/*
 * Holds typed references to a FrameLayout root, a RelativeLayout, a Lottie animation and a
 * recycler list, all passed in by the caller. The field set is the same as
 * FrameLottieRecyclerBinding, and the root is stored too.
 */
package com.branefen.stjob.databinding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class FrameLottieRecyclerPanelBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerView;

  public FrameLottieRecyclerPanelBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout container, @NonNull LottieAnimationView animationView,
      @NonNull RecyclerView recyclerView) {
    // The root is stored alongside its children, so one binding gives access to the whole layout.
    this.rootView = rootView;
    this.container = container;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
  }

}
