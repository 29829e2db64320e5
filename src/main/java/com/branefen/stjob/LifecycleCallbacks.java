/*
 * Tracks the foreground activity for the whole app through the static c.e_3. Both create and
 * resume store the activity, so the last one created or resumed wins. Destroy clears the field
 * only while it still points at that activity, so destroying an older screen cannot wipe a newer
 * one.
 */
package com.branefen.stjob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.appcompat.c;

/**
 * Keeps the activity in front in c.e_3, so that App can reach it; cleared when it is destroyed.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        c.e_3 = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Resume puts the field back on a screen the user returns to after its successor was
        // destroyed and the field was cleared.
        c.e_3 = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (c.e_3 == activity) {
            c.e_3 = null;
        }
    }
}
