/*
 * Holds typed references to a button, a RelativeLayout, a Lottie animation and a recycler list
 * from a layout, all supplied by the caller. The rootView argument is dropped, so container is a
 * separate view from the root.
 */
package com.branefen.stjob.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ButtonLottieRecyclerBinding {
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rootView and container are both RelativeLayout, so passing them in swapped order would compile
   * silently.
   */
  public ButtonLottieRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton button, @NonNull RelativeLayout container,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView recyclerView) {
    this.button = button;
    this.container = container;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
  }

}
