package com.unity3d.mediation.facebookadapter.facebook;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.unity3d.mediation.mediationadapter.AdapterConfig;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/**
 * Initializes Facebook Audience Network for the adapters, with the line item's configuration.
 */
public final class FacebookSdkHelper {
    /**
     * There is one shared helper, and config stays null until configure is called.
     */
    public static final FacebookSdkHelper INSTANCE = new FacebookSdkHelper();
    public AdapterConfig config;

    public final void configure(AdapterConfig mediationConfig) {
        this.config = mediationConfig;
    }

    // The mediation service string the SDK is initialized with.
    public final String getInitConfig() {
        // With mediationSdkVersion "1.0.0" this gives "UNITY_1.0.0:1.0.0". The version is read at
        // call time, and the trailing ":1.0.0" is fixed.
        return "UNITY_" + MediationAdaptersManager.mediationSdkVersion + ":1.0.0";
    }

    public final void initialize(Context context, AudienceNetworkAds.InitListener listener, String mediationService) {
        // The listener is attached to the init settings, so the SDK reports the result of this
        // initialization to it.
        AudienceNetworkAds.buildInitSettings(context).withInitListener(listener).withMediationService(mediationService).initialize();
    }
}
