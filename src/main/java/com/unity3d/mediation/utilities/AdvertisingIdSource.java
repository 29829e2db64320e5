/*
 * Contract for fetching an advertising ID with a Context, then reading it.
 */
package com.unity3d.mediation.utilities;

import android.content.Context;

public interface AdvertisingIdSource {
    String getAdvertisingId();
    void fetchAdvertisingInfo(Context context);
}
