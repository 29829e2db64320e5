/*
 * Holds a snapshot of one view's position, size and visibility that other threads can read. A
 * ViewVisibilityListener registered on the view's tree observer keeps it current. startTracking
 * installs that listener. stopTracking removes it and resets the snapshot to location (0, 0), zero
 * size and GONE, the same values set at construction.
 */
package com.unity3d.mediation.utilities;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ViewVisibilityTracker {
    public final View view;
    public final AtomicReference<Location> location;
    public final AtomicReference<VisibilityState> visibility;
    public final AtomicInteger height = new AtomicInteger(0);
    public final AtomicInteger width = new AtomicInteger(0);
    public ViewVisibilityListener listener;

    public ViewVisibilityTracker(View view) {
        this.view = view;
        location = new AtomicReference<>(new Location(0, 0));
        visibility = new AtomicReference<>(VisibilityState.GONE);
    }

    public final void startTracking() {
        // If we have a previous listener, remove it
        if (listener != null) {
            // Removing the old listener first keeps repeated starts from stacking listeners that
            // all write the same fields.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
        listener = new ViewVisibilityListener(this);
        view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public final void stopTracking() {
        // Without an active listener this does nothing, so the snapshot keeps its last values.
        if (listener != null) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
            location.set(new Location(0, 0));
            width.set(0);
            height.set(0);
            visibility.set(VisibilityState.GONE);
            listener = null;
        }
    }

    public enum VisibilityState {
        GONE,
        VISIBLE,
        INVISIBLE
    }

    /**
     * An x,y location pair on screen.
     */
    public static final class Location {
        public int x;
        public int y;

        public Location(int x, int y) {
            this.x = x;
            this.y = y;
        }
    }
}
