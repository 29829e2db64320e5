/*
 * Immutable value that pairs an ad network with the adapter's SDK version string and the network
 * SDK's version string. The constructor rejects null arguments, and equals, hashCode and toString
 * all come from the same three fields, so two summaries with the same network and versions are
 * interchangeable as map keys or set members.
 */
package com.unity3d.mediation.mediationadapter;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterSummary {
    public final AdNetwork adNetwork;
    public final String adapterSdkVersion;

    public final String adNetworkSdkVersion;

    public AdapterSummary(AdNetwork adNetwork, String adapterSDKVersion, String adNetworkSDKVersion) {
        // Each argument is rejected if null, so hashCode below can call hashCode on every field
        // without a null check.
        Intrinsics.checkNotNullParameter(adNetwork, "adNetwork");
        Intrinsics.checkNotNullParameter(adapterSDKVersion, "adapterSDKVersion");
        Intrinsics.checkNotNullParameter(adNetworkSDKVersion, "adNetworkSDKVersion");
        this.adNetwork = adNetwork;
        this.adapterSdkVersion = adapterSDKVersion;
        this.adNetworkSdkVersion = adNetworkSDKVersion;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;

        if (other == null || !(other instanceof AdapterSummary)) {
            return false;
        }

        AdapterSummary that = (AdapterSummary) other;

        if (adNetwork != that.adNetwork) {
            return false;
        }

        if (!Intrinsics.areEqual(adapterSdkVersion, that.adapterSdkVersion)) {
            return false;
        }

        if (!Intrinsics.areEqual(adNetworkSdkVersion, that.adNetworkSdkVersion)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = adNetwork.hashCode();
        result = 31 * result + adapterSdkVersion.hashCode();
        result = 31 * result + adNetworkSdkVersion.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels use the constructor's parameter spelling (adapterSDKVersion), not the field
        // names.
        return "AdapterSummary(" + "adNetwork=" + adNetwork + ", " + "adapterSDKVersion=" + adapterSdkVersion + ", " + "adNetworkSDKVersion=" + adNetworkSdkVersion + ')';
    }
}
