/*
 * Holds typed references to a banner layout, two image views, a RelativeLayout, a Lottie animation
 * and a recycler list, all found by the caller. rootView is taken but not stored.
 */
package com.branefen.stjob.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.airbnb.lottie.LottieAnimationView;

public final class BannerListBinding {
  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * imageView and iconView share a type, so swapping them still compiles yet binds each field to
   * the wrong view; argument order must match the parameter list.
   */
  public BannerListBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerLayout bannerLayout, @NonNull ImageView imageView,
      @NonNull ImageView iconView, @NonNull RelativeLayout container,
      @NonNull LottieAnimationView animationView, @NonNull RecyclerView recyclerView) {
    this.bannerLayout = bannerLayout;
    this.imageView = imageView;
    this.iconView = iconView;
    this.container = container;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
  }

}
