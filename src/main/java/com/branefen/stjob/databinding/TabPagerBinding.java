/*
 * Holds typed references to two image views, a ViewPager and a TabLayout, all passed in by the
 * caller. The RelativeLayout root is not stored.
 */
package com.branefen.stjob.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
  @NonNull
  public final ImageView logoView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * logoView and closeView are both ImageView, so swapping the arguments compiles but binds each
   * to the other's view.
   */
  public TabPagerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoView,
      @NonNull ViewPager viewPager, @NonNull ImageView closeView, @NonNull TabLayout tabLayout) {
    this.logoView = logoView;
    this.viewPager = viewPager;
    this.closeView = closeView;
    this.tabLayout = tabLayout;
  }

}
