package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.banner.BannerAdapter;

import java.util.concurrent.CountDownLatch;

/**
 * The banner view's main-thread task (kind 1): the newly loaded adapter takes the place of the
 * shown one, which is removed and destroyed, then the latch is released.
 */
public final class BannerSwapRunnable implements Runnable {
    public final BannerAdView.WaterfallLoadCallback holder;
    public final BannerAdapter adapter;
    public final CountDownLatch done;
    public final int kind;

    public BannerSwapRunnable(BannerAdView.WaterfallLoadCallback holder, BannerAdapter adapter, CountDownLatch done, int kind) {
        this.holder = holder;
        this.adapter = adapter;
        this.done = done;
        this.kind = kind;
    }

    @Override
    public void run() {
        BannerAdView view = holder.bannerAdView;
        // getAndSet reads the shown adapter and installs the new one in a single atomic step.
        BannerAdapter previous = view.adapter.getAndSet(adapter);
        view.removeAllViews();
        // This is skipped when nothing was shown yet or when the same adapter is set again, so the
        // adapter now in place is never destroyed.
        if (previous != null && previous != adapter) {
            previous.destroy();
        }
        // Released last, so a waiter sees the swap done. If anything above throws, the waiter
        // falls back on its own timeout.
        done.countDown();
    }
}
