/*
 * Holds typed references to a banner, an image, a ViewPager and a TabLayout, passed in by the
 * caller. The root view is accepted but not kept, and nothing here links the tabs to the pager.
 */
package com.branefen.stjob.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.ads.androidsdk.sdk.format.BannerLayout;
import com.google.android.material.tabs.TabLayout;

public final class BannerTabPagerBinding {
  @NonNull
  public final BannerLayout bannerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * rootView is only a parameter; no field exposes the root of this layout.
   */
  public BannerTabPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerLayout bannerLayout, @NonNull ImageView imageView,
      @NonNull ViewPager viewPager, @NonNull TabLayout tabLayout) {
    this.bannerLayout = bannerLayout;
    this.imageView = imageView;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

}
