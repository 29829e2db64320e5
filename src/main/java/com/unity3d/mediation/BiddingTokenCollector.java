/*
 * Collects header bidding tokens from every registered adapter for one ad request. Adapters are
 * stored by uid through registerAdapter; getAdapters asks each one for a token, waits on a latch
 * for at most timeoutMillis, and turns each non-empty token that arrived into an AdapterConfigData
 * entry. Each success or failure is reported to the TrackingReporter with that adapter's elapsed
 * fetch time. Registration and collection share the one adapters map.
 */
package com.unity3d.mediation;

import android.os.SystemClock;

import com.unity3d.mediation.utilities.MediationLogger;

import com.unity3d.mediation.instantiationservice.AdapterConfigData;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdType;
import com.unity3d.mediation.mediationadapter.AdapterInitListener;
import com.unity3d.mediation.mediationadapter.errors.AdapterSdkError;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.utilities.SdkHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class BiddingTokenCollector implements AdapterRegistry {
    /**
     * Keyed by adapter uid; registering the same uid again replaces the earlier adapter.
     */
    public final HashMap<String, AdapterWrapper> adapters;
    public final TrackingReporter eventTracker;

    // Default header bidding timeout in milliseconds
    public long timeoutMillis = 100;

    public BiddingTokenCollector(TrackingReporter eventTracker) {
        this.adapters = new HashMap<>();
        this.eventTracker = eventTracker;
    }

    @Override
    public final void setTimeout(long timeoutMillis) {
        // Values under 100 ms are ignored, so the timeout never drops below the default; e.g.
        // setTimeout(50) keeps 100 while setTimeout(250) sets 250.
        if (timeoutMillis < 100) {
            return;
        }
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void registerAdapter(String adapterUid, AdapterWrapper adapter) {
        // Null or empty uids are dropped without notice.
        if (adapterUid != null && !adapterUid.isEmpty()) {
            adapters.put(adapterUid, adapter);
        }
    }

    @Override
    public final ArrayList<AdapterConfigData> getAdapters(String sessionId, String placementId, AdType adType) {
        ArrayList<AdapterConfigData> adapters = new ArrayList<>();

        // With no adapters there is no latch and no wait, and an empty list is returned at once.
        if (this.adapters.isEmpty()) {
            return adapters;
        }

        // Use a Hash map to store tokens for each adNetwork
        Map<String, String> tokens = new ConcurrentHashMap<>();

        // One count per adapter; each callback counts down once, on success or failure, so the
        // await below returns early only when every adapter has answered.
        final CountDownLatch tokenFetchLatch = new CountDownLatch(this.adapters.size());

        // Loop through adapters and ask each one for a token.
        for (Map.Entry<String, AdapterWrapper> adapterEntry : this.adapters.entrySet()) {
            final AdapterWrapper adapter = adapterEntry.getValue();
            final Enums.AdNetworkName adNetworkName = adapter.getAdNetworkName();
            // The start time is taken per adapter, so each reported duration covers only that
            // adapter's fetch.
            final long tokenFetchStartedAt = SystemClock.elapsedRealtime();
            final String baseMessage = "Unable to retrieve header bidding token for ad network: " + adNetworkName + ", adapterVersion: " + SdkHelpers.adapterVersionOf(adNetworkName) + ", sdkVersion: " + SdkHelpers.sdkVersionOf(adNetworkName) + ", adapterInitializationState: " + adapter.getStatus().name() + ", due to:";

            AdapterInitListener listener = new AdapterInitListener() {
                @Override
                public final void onSuccess(String token) {
                    // A null or empty token is reported as a NO_TOKEN failure and is not added to
                    // the result.
                    if (token == null || token.isEmpty()) {
                        String errorMessage = baseMessage + " null or missing token returned by the ad network.";
                        MediationLogger.debug(errorMessage);
                        eventTracker.reportHeaderBiddingFailure(sessionId, placementId, SdkHelpers.adNetworkOf(adNetworkName), adapter.getStatus(), AdapterSdkError.NO_TOKEN, errorMessage, SdkHelpers.elapsedSince(tokenFetchStartedAt));
                    } else {
                        // Stored under the adapter uid, which the gathering loop uses to look the
                        // adapter up again; the ConcurrentHashMap lets these writes and the later
                        // read proceed without extra locking.
                        tokens.put(adapterEntry.getKey(), token);
                        eventTracker.reportHeaderBiddingSuccess(sessionId, placementId, SdkHelpers.adNetworkOf(adNetworkName), SdkHelpers.elapsedSince(tokenFetchStartedAt), adapter.getStatus());
                    }

                    tokenFetchLatch.countDown();
                }

                @Override
                public final void onFailure(AdapterSdkError error, String errorMessage) {
                    final long whole_token_fetch_operation_duration_ms = SdkHelpers.elapsedSince(tokenFetchStartedAt);

                    // E.g. the final text reads "... due to: <adapter message> Whole token fetch
                    // operation took 42 ms."
                    errorMessage = baseMessage + " " + errorMessage + " Whole token fetch operation took " + whole_token_fetch_operation_duration_ms + " ms.";

                    eventTracker.reportHeaderBiddingFailure(sessionId, placementId, SdkHelpers.adNetworkOf(adapterEntry.getValue().getAdNetworkName()), adapter.getStatus(), error, errorMessage, whole_token_fetch_operation_duration_ms);

                    tokenFetchLatch.countDown();
                }
            };

            // Fetches the token for the adapter; the result is reported to the listener.
            adapter.fetchToken(listener, adType, timeoutMillis);
        }

        // Wait for all the token requests to finish or timeout
        try {
            // The wait uses the same timeoutMillis given to each adapter and its boolean result is
            // ignored, so after a timeout only the tokens present when gathering runs are
            // included.
            tokenFetchLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for callers; gathering still runs with whatever tokens
            // have arrived.
            Thread.currentThread().interrupt();
        }

        // Gather the tokens
        for (Map.Entry<String, String> adapterEntry : tokens.entrySet()) {
            final AdapterWrapper adapter = this.adapters.get(adapterEntry.getKey());
            // Versions come from SdkHelpers by network name, not from the adapter object.
            final AdapterConfigData adapterData = new AdapterConfigData(adapter.getAdNetworkName(), tokens.get(adapterEntry.getKey()),
                    adapter.getInitParameters(),
                    SdkHelpers.adapterVersionOf(adapter.getAdNetworkName()),
                    SdkHelpers.sdkVersionOf(adapter.getAdNetworkName()));

            adapters.add(adapterData);
        }

        return adapters;
    }
}
