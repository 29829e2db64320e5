/*
 * Refreshes a ViewVisibilityTracker's shared snapshot of its view on every global layout pass.
 * While the view is attached, it copies the on-screen position, measured size and a mapped
 * visibility state into the tracker's atomic fields. Once the view is detached, it resets them to
 * a null location, zero size and GONE. Other threads can then read the tracker without touching
 * the view.
 */
package com.unity3d.mediation.utilities;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Used for fetching the view state. Will fetch values necessary to determine if we should track the visibility.
 */
public final class ViewVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewVisibilityTracker tracker;

    public ViewVisibilityListener(ViewVisibilityTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onGlobalLayout() {
        ViewVisibilityTracker.VisibilityState visibilityState;
        if (tracker.view.isAttachedToWindow()) {
            // Update the location
            int[] locationArray = new int[2]; // Required by view.getLocationOnScreen
            tracker.view.getLocationOnScreen(locationArray);
            tracker.location.set(new ViewVisibilityTracker.Location(locationArray[0], locationArray[1]));

            // Update the dimensions
            tracker.width.set(tracker.view.getMeasuredWidth());
            tracker.height.set(tracker.view.getMeasuredHeight());

            // Update the visibility
            switch (tracker.view.getVisibility()) {
                case View.VISIBLE:
                    visibilityState = ViewVisibilityTracker.VisibilityState.VISIBLE;
                    break;
                case View.INVISIBLE:
                    visibilityState = ViewVisibilityTracker.VisibilityState.INVISIBLE;
                    break;
                case View.GONE:
                // Any value other than VISIBLE or INVISIBLE, including GONE, maps to GONE.
                default:
                    visibilityState = ViewVisibilityTracker.VisibilityState.GONE;
            }
            tracker.visibility.set(visibilityState);
        } else {
            // A null location here, unlike the (0, 0) the tracker sets at construction and after
            // stopTracking.
            tracker.location.set(null);
            tracker.width.set(0);
            tracker.height.set(0);
            tracker.visibility.set(ViewVisibilityTracker.VisibilityState.GONE);
        }

    }
}
