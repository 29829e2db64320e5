/*
 * Holds typed references to a profile-style layout: a banner, an image, a Lottie animation, a
 * recycler list, a RelativeLayout, three circular images and six text views. Every view is found
 * by the caller and handed to the constructor, which stores all but the root.
 */
package com.branefen.stjob.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleProfileBinding {
  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final CircleImageView thumbView;

  @NonNull
  public final TextView captionView;

  @NonNull
  public final CircleImageView badgeView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Fourteen views are stored after rootView in a fixed order. Because many share a type, six
   * TextViews and three CircleImageViews, swapping two same-typed arguments still compiles but
   * binds fields to the wrong views. For example, passing statusView where subtitleView belongs
   * leaves subtitleView pointing at the status text. rootView is not kept.
   */
  public CircleProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerLayout bannerLayout, @NonNull ImageView imageView,
      @NonNull RelativeLayout container, @NonNull LottieAnimationView animationView,
      @NonNull TextView titleView, @NonNull CircleImageView avatarView,
      @NonNull TextView subtitleView, @NonNull TextView statusView,
      @NonNull CircleImageView thumbView, @NonNull TextView captionView,
      @NonNull CircleImageView badgeView, @NonNull TextView footerView, @NonNull TextView dateView,
      @NonNull RecyclerView recyclerView) {
    this.bannerLayout = bannerLayout;
    this.imageView = imageView;
    this.container = container;
    this.animationView = animationView;
    this.titleView = titleView;
    this.avatarView = avatarView;
    this.subtitleView = subtitleView;
    this.statusView = statusView;
    this.thumbView = thumbView;
    this.captionView = captionView;
    this.badgeView = badgeView;
    this.footerView = footerView;
    this.dateView = dateView;
    this.recyclerView = recyclerView;
  }

}
