package com.tapjoy.internal;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Tapjoy SDK's holder of the latest started activity, which is not served.
 */
public final class CurrentActivity {
    public static final CurrentActivity holder = new CurrentActivity();
    public WeakReference<Activity> reference;

    public static Activity getActivity() {
        return holder.reference == null ? null : holder.reference.get();
    }
}
