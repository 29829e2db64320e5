/*
 * Holds typed references to a Lottie animation and a recycler list from a RelativeLayout-rooted
 * layout. The root is accepted but not stored.
 */
package com.branefen.stjob.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieRecyclerBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only the two children are kept; callers needing the root must hold it themselves.
   */
  public LottieRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView recyclerView) {
    this.animationView = animationView;
    this.recyclerView = recyclerView;
  }

}
