package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK, which no registry serves: it keeps the context and app id
 * that the app hands it and sends nothing.
 */
public final class OneSignal {
    public static Context appContext;
    public static String appId;

    /**
     * Unlike OneSignal, no device registration or push delivery follows from these calls.
     */
    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String id) {
        appId = id;
    }
}
