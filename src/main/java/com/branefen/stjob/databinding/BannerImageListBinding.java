/*
 * Holds typed references to a layout's banner, image, Lottie animation, recycler list and inner
 * RelativeLayout, all found by the caller and passed in. The rootView argument is accepted but
 * never stored, so the root is reachable only through what the caller keeps.
 */
package com.branefen.stjob.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.airbnb.lottie.LottieAnimationView;

public final class BannerImageListBinding {
  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * container is a separate argument from rootView; only container is kept, and callers must not
   * pass them in swapped order.
   */
  public BannerImageListBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerLayout bannerLayout, @NonNull ImageView imageView,
      @NonNull RelativeLayout container, @NonNull LottieAnimationView animationView,
      @NonNull RecyclerView recyclerView) {
    this.bannerLayout = bannerLayout;
    this.imageView = imageView;
    this.container = container;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
  }

}
