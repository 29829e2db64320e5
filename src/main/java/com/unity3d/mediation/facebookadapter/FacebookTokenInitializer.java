package com.unity3d.mediation.facebookadapter;

import android.content.Context;

import androidx.annotation.NonNull;
import com.unity3d.mediation.utilities.MediationLogger;

import com.applovin.exoplayer2.a.n0;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BidderTokenProvider;
import com.unity3d.mediation.mediationadapter.AdapterConfig;
import com.unity3d.mediation.facebookadapter.facebook.FacebookSdkHelper;
import com.unity3d.mediation.mediationadapter.Adapter;
import com.unity3d.mediation.mediationadapter.AdapterInitListener;
import com.unity3d.mediation.mediationadapter.AdLoadCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterSdkError;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Token Initializer for Facebook
 */

public final class FacebookTokenInitializer implements Adapter {

    /**
     * Both fields are atomic because a background thread started in initialize writes the token
     * while callers read it.
     */
    public AtomicReference<String> bidderToken = new AtomicReference<>(null);
    public AtomicBoolean tokenRequested = new AtomicBoolean(false);

    @Override
    public void initialize(@NonNull Context context, @NonNull AdapterInitListener adapterInitListener) {

        // compareAndSet lets only the first initialize call on this instance start the token
        // fetch, which answers that call once the token is stored; later calls just read
        // whatever has been stored.
        if (tokenRequested.compareAndSet(false, true)) {
            new Thread(() -> {
                bidderToken.set(BidderTokenProvider.getBidderToken(context));
                initialize(context, adapterInitListener);
            }).start();
            return;
        }

        // Until the fetch thread stores a non-empty token, the listener gets onFailure with
        // NO_TOKEN.
        String token = bidderToken.get();
        if (token != null && !token.isEmpty()) {
            adapterInitListener.onSuccess(bidderToken.get());
        } else {
            adapterInitListener.onFailure(AdapterSdkError.NO_TOKEN, "Facebook returned a null or empty token.");
        }
    }

    @Override
    public void loadAd(@NonNull Context context, @NonNull AdLoadCallback adLoadListener, @NonNull AdapterConfig mediationConfig) {

        // Runs before the try block, so it happens even if the token fetch or SDK init below
        // throws.
        FacebookSdkHelper.INSTANCE.configure(mediationConfig);


        // Any Throwable from the token fetch or SDK init is only logged, and neither callback is
        // called on that path.
        try {
            // Fetched on the calling thread here, replacing any token stored by initialize.
            bidderToken.set(BidderTokenProvider.getBidderToken(context));

            //Initialize FAN SDK if not initialized yet
            if (AudienceNetworkAds.isInitialized(context)) {
                adLoadListener.onLoaded();
            } else {
                FacebookSdkHelper.INSTANCE.initialize(context, new n0(adLoadListener),
                        FacebookSdkHelper.INSTANCE.getInitConfig());
            }
        } catch (Throwable e) {
            MediationLogger.warn("Failed to initialize Facebook Audience Network with an exception: " + e.getMessage());
        }
    }
}
