package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for Firebase messaging's service starter (obfuscated name).
 */
public final class m {
    public static final Object b = new Object();

    public static Task a(Context context, Intent intent) {
        return new Task(-1);
    }
}
