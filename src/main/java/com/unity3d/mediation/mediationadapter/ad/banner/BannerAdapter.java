package com.unity3d.mediation.mediationadapter.ad.banner;

import android.view.View;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;
import com.unity3d.mediation.mediationadapter.ad.AdapterAd;
import com.unity3d.mediation.mediationadapter.ad.AdapterLoadListener;

/**
 * One banner of an ad network: loads, then hands its view to show.
 */
public interface BannerAdapter extends AdapterAd {

    /**
     * Call showAd only after onLoaded; the view is handed over through BannerCallback.onShown.
     */
    void loadAd(LoadListener listener);

    void showAd(BannerCallback callback);

    void destroy();

    /** The result of a banner load. */
    interface LoadListener extends AdapterLoadListener {
        void onLoaded();

        void onFailedToLoad(AdapterError error, String message);
    }

    /** What a banner load reports back. */
    interface BannerCallback {
        void onShown(View view);

        /**
         * A banner show failure carries a LoadError, not the AdapterShowError that the other
         * formats use.
         */
        void onFailedToShow(LoadError error, String message);

        void onImpression();

        void onClicked();
    }
}
