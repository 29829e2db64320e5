package com.unity3d.mediation.utilities;

import android.os.SystemClock;

import com.google.protobuf.Timestamp;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/**
 * The mediation SDK's helpers: elapsedSince the milliseconds since a start, now the time now,
 * adNetworkOf the ad network of a network name, adapterVersionOf and sdkVersionOf its adapter's and
 * SDK's versions.
 */
public final class SdkHelpers {

    /**
     * start must come from SystemClock.elapsedRealtime and not from wall-clock time, or the
     * difference means nothing.
     */
    public static long elapsedSince(long start) {
        return SystemClock.elapsedRealtime() - start;
    }

    public static Timestamp now() {
        long now = System.currentTimeMillis();
        // For example, 1500 ms gives seconds 1 and nanos 500000000.
        return Timestamp.newBuilder().setSeconds(now / 1000).setNanos((int) (now % 1000) * 1000000).build();
    }

    public static AdNetwork adNetworkOf(Enums.AdNetworkName name) {
        // A name with no matching AdNetwork constant maps to UNKNOWN instead of throwing.
        try {
            return AdNetwork.valueOf(name.name());
        } catch (IllegalArgumentException e) {
            return AdNetwork.UNKNOWN;
        }
    }

    /**
     * An unknown name becomes UNKNOWN, which has no adapter, so this call throws
     * IllegalArgumentException.
     */
    public static String adapterVersionOf(Enums.AdNetworkName name) {
        return MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(adNetworkOf(name)).adapterSdkVersion;
    }

    public static String sdkVersionOf(Enums.AdNetworkName name) {
        return MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(adNetworkOf(name)).adNetworkSdkVersion;
    }
}
