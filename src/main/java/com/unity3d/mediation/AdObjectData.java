/*
 * Holds the settings an ad object needs: game, ad unit and bundle ids, per-law consent statuses, a
 * PII-scrubbing flag, optional tracking extras and the adapter factory that builds its network
 * adapters. The constructor rejects nulls for every reference except the extras and derives the
 * instantiation-service format from the tracking format. Equality, hashing and the string form
 * cover every constructor argument, so two instances built from equal inputs are interchangeable
 * as map keys.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.waterfallservice.AdapterFactory;

import java.util.Map;
import java.util.Objects;

/**
 * Contains data containing info needed by all ad objects(Banners, Interstitials, Rewarded Ads)
 */
public final class AdObjectData<T> {
    public final com.unity3d.mediation.tracking.v2.proto.AdEventDetails trackingAdUnitFormat;
    public final String gameId;
    public final String adUnitId;
    public final String bundleId;
    public final Map<PrivacyLaw, ConsentStatus> privacyInformation;
    public final boolean scrubPii;
    public final TrackingReporter.EventMaps eventExtras;
    public final AdapterFactory<T> adapterFactory;
    /**
     * Derived in the constructor rather than passed in, and left out of equals, hashCode and
     * toString because it follows from trackingAdUnitFormat.
     */
    public final Enums.AdUnitFormat instantiationFormat;

    public AdObjectData(com.unity3d.mediation.tracking.v2.proto.AdEventDetails trackingAdUnitFormat, String gameId, String adUnitId,
                        String bundleId,
                        Map<PrivacyLaw, ? extends ConsentStatus> privacyInformation,
                        boolean scrubPii, TrackingReporter.EventMaps eventExtras,
                        AdapterFactory<T> adapterFactory) {
        this.trackingAdUnitFormat = Objects.requireNonNull(trackingAdUnitFormat);
        this.gameId = Objects.requireNonNull(gameId);
        this.adUnitId = Objects.requireNonNull(adUnitId);
        this.bundleId = Objects.requireNonNull(bundleId);
        // The caller's map reference is stored without copying, so later changes to that map show
        // up here and shift hashCode and equals results.
        this.privacyInformation = (Map<PrivacyLaw, ConsentStatus>)
                Objects.requireNonNull(privacyInformation);
        this.scrubPii = scrubPii;
        // The only reference field allowed to be null; hashCode, equals and toString each handle
        // that case.
        this.eventExtras = eventExtras;
        this.adapterFactory = Objects.requireNonNull(adapterFactory);
        // maps the tracking ad unit format (by ordinal) to the instantiation service format
        switch (trackingAdUnitFormat.ordinal()) {
            // The mapping relies on the tracking format's declaration order: ordinal 0, or any
            // ordinal above 3, falls to the default and gives UNRECOGNIZED, and reordering those
            // constants changes the result without a compile error.
            case 1:
                instantiationFormat = Enums.AdUnitFormat.REWARDED;
                break;
            case 2:
                instantiationFormat = Enums.AdUnitFormat.INTERSTITIAL;
                break;
            case 3:
                instantiationFormat = Enums.AdUnitFormat.BANNER;
                break;
            default:
                instantiationFormat = Enums.AdUnitFormat.UNRECOGNIZED;
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded with the usual multiply-by-31 step in the order equals checks them;
        // for example a format hash h becomes 31*h + gameId.hashCode() after the second step, with
        // int overflow simply wrapping.
        int result = trackingAdUnitFormat.hashCode();
        result = 31 * result + gameId.hashCode();
        result = 31 * result + adUnitId.hashCode();
        result = 31 * result + bundleId.hashCode();
        result = 31 * result + privacyInformation.hashCode();
        // The flag adds 1 or 0, and a null eventExtras adds 0 on the next line, keeping the hash
        // defined for every valid instance.
        result = 31 * result + (scrubPii ? 1 : 0);
        result = 31 * result + (eventExtras == null ? 0 : eventExtras.hashCode());
        result = 31 * result + adapterFactory.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AdObjectData(trackingAdUnitFormat=" + trackingAdUnitFormat
                + ", gameId=" + gameId
                + ", adUnitId=" + adUnitId
                + ", bundleId=" + bundleId
                + ", privacyInformation=" + privacyInformation
                + ", scrubPii=" + scrubPii
                + ", eventExtras=" + eventExtras
                + ", adapterFactory=" + adapterFactory + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The wildcard check ignores the type argument, so instances built for different adapter
        // types can only differ through their adapterFactory.
        if (!(other instanceof AdObjectData<?>)) {
            return false;
        }
        AdObjectData<?> that = (AdObjectData<?>) other;
        if (trackingAdUnitFormat != that.trackingAdUnitFormat) {
            return false;
        }
        if (!Objects.equals(gameId, that.gameId)) {
            return false;
        }
        if (!Objects.equals(adUnitId, that.adUnitId)) {
            return false;
        }
        if (!Objects.equals(bundleId, that.bundleId)) {
            return false;
        }
        if (!Objects.equals(privacyInformation, that.privacyInformation)) {
            return false;
        }
        if (scrubPii != that.scrubPii) {
            return false;
        }
        if (!Objects.equals(eventExtras, that.eventExtras)) {
            return false;
        }
        if (!Objects.equals(adapterFactory, that.adapterFactory)) {
            return false;
        }
        return true;
    }
}
