/*
 * Wraps one network Adapter: it maps the network to the protocol enum, runs initialization and
 * fetches bid tokens under a timeout. initialize sets the state to INITIALIZING, stores the
 * parameters and calls the adapter's loadAd. loadAd's callback moves the state to INITIALIZED or
 * FAILED before passing the result on. fetchToken calls the adapter's initialize method while a
 * Timer runs in parallel, and a shared AtomicBoolean lets only whichever of TimeoutTask and
 * TimeoutAwareCallback finishes first deliver a result.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.AdapterConfig;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdLoadCallback;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.AdType;
import com.unity3d.mediation.mediationadapter.Adapter;
import com.unity3d.mediation.mediationadapter.AdapterInitListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitError;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class NetworkAdapterWrapper implements AdapterWrapper {
    public final Adapter adapter;
    public final ContextHolder settings;
    public final AdNetwork adNetwork;
    /**
     * Starts as an empty map and is replaced by the map passed to initialize.
     */
    public Map<String, String> initParameters;
    /**
     * Goes from UNINITIALIZED to INITIALIZING on initialize, then to INITIALIZED or FAILED when
     * the adapter reports.
     */
    public AtomicReference<InitializationState> status;

    public NetworkAdapterWrapper(ContextHolder settings, Adapter adapter, AdNetwork adNetwork) {
        this.settings = settings;
        this.adapter = adapter;
        this.adNetwork = adNetwork;
        this.initParameters = new HashMap<>();
        this.status = new AtomicReference<>(InitializationState.UNINITIALIZED);
    }

    @Override
    public final Enums.AdNetworkName getAdNetworkName() {
        // A null network, or one with no matching case below, maps to UNRECOGNIZED.
        if (this.adNetwork != null) {
            switch(this.adNetwork) {
                case ADMOB:
                    return Enums.AdNetworkName.ADMOB;
                case MOPUB:
                    return Enums.AdNetworkName.MOPUB;
                case UNITY:
                    return Enums.AdNetworkName.UNITY;
                case VUNGLE:
                    return Enums.AdNetworkName.VUNGLE;
                case FACEBOOK:
                    return Enums.AdNetworkName.FACEBOOK;
                case APPLOVIN:
                    return Enums.AdNetworkName.APPLOVIN;
                case IRONSOURCE:
                    return Enums.AdNetworkName.IRONSOURCE;
                case SNAPCHAT:
                    return Enums.AdNetworkName.SNAPCHAT;
                case MINTEGRAL:
                    return Enums.AdNetworkName.MINTEGRAL;
                case ADCOLONY:
                    return Enums.AdNetworkName.ADCOLONY;
                default:
                    break;
            }
        }

        return Enums.AdNetworkName.UNRECOGNIZED;
    }

    public final void initialize(final AdLoadCallback callback, Map params) {
        this.status.set(InitializationState.INITIALIZING);
        this.initParameters = params;
        // Consent values come from DataPrivacy for the stored context and travel with the
        // parameters in the AdapterConfig.
        AdapterConfig adRequest = new AdapterConfig(params, DataPrivacy.getConsentMap(this.settings.context));
        this.adapter.loadAd(this.settings.context, new AdLoadCallback() {
            @Override
            public final void onLoaded() {
                // Because this is a compareAndSet, a success that arrives after the state has left
                // INITIALIZING (for instance after FAILED) leaves the state unchanged, but the
                // callback is still told.
                NetworkAdapterWrapper.this.status.compareAndSet(InitializationState.INITIALIZING, InitializationState.INITIALIZED);
                callback.onLoaded();
            }

            @Override
            public final void onFailure(AdapterInitError error, String message) {
                // Failure overwrites the state unconditionally, even after an earlier success.
                NetworkAdapterWrapper.this.status.set(InitializationState.FAILED);
                callback.onFailure(error, message);
            }
        }, adRequest);
    }

    @Override
    public final java.util.Map<String, String> getInitParameters() {
        return this.initParameters;
    }

    @Override
    public final InitializationState getStatus() {
        return this.status.get();
    }

    @Override
    public final void fetchToken(AdapterInitListener listener, AdType adType, long timeoutMillis) {
        AtomicBoolean completed = new AtomicBoolean(false);
        // Each call creates its own Timer. If the adapter answers first, TimeoutAwareCallback
        // cancels the Timer. Otherwise TimeoutTask reports AD_NETWORK_TIMED_OUT once timeoutMillis
        // has passed, for example after 3000 ms.
        Timer timer = new Timer();
        timer.schedule(new TimeoutTask(completed, listener, timeoutMillis), timeoutMillis);
        this.adapter.initialize(this.settings.context, new TimeoutAwareCallback(completed, listener, timer));
    }
}
