/*
 * Links a ViewVisibilityTracker to a view's window attachment: tracking starts when the view is
 * attached to a window and stops when it is detached. BannerShowRunnable registers one for each ad
 * view.
 */
package com.unity3d.mediation;

import android.view.View;

import com.unity3d.mediation.utilities.ViewVisibilityTracker;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final ViewVisibilityTracker tracker;

    public ViewAttachListener(ViewVisibilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        this.tracker.startTracking();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.tracker.stopTracking();
    }
}
