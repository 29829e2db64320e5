package com.unity3d.mediation.mediationadapter.ad;

import android.content.Context;

/**
 * A loaded ad of an ad network that an ad unit shows.
 */
public interface ShowableAdapter {
    /**
     * The listener is the empty base type, so each format's show listener fits here.
     */
    void showAd(Context context, AdapterShowListener listener);
}
