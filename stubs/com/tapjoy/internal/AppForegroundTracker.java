package com.tapjoy.internal;

/**
 * Stand-in for the Tapjoy SDK's foreground state, which is not served: whether the app is in the
 * foreground.
 */
public final class AppForegroundTracker {
    public static final AppForegroundTracker INSTANCE = new AppForegroundTracker();
    public boolean foreground;

    public void onForeground() {
        foreground = true;
    }

    public void onBackground() {
        foreground = false;
    }
}
