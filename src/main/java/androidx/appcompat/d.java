package androidx.appcompat;

import android.os.SystemClock;

import com.google.protobuf.Timestamp;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;
import com.unity3d.mediation.mediationadapter.MediationAdaptersManager;

/**
 * The mediation SDK's helpers that the obfuscator put under this name: b the milliseconds since
 * a start, c the time now, i the ad network of a network name, f and h its adapter's and SDK's
 * versions.
 */
public final class d {

    public static long b(long start) {
        return SystemClock.elapsedRealtime() - start;
    }

    public static Timestamp c() {
        long now = System.currentTimeMillis();
        return Timestamp.newBuilder().setSeconds(now / 1000).setNanos((int) (now % 1000) * 1000000).build();
    }

    public static AdNetwork i(Enums.AdNetworkName name) {
        try {
            return AdNetwork.valueOf(name.name());
        } catch (IllegalArgumentException e) {
            return AdNetwork.UNKNOWN;
        }
    }

    public static String f(Enums.AdNetworkName name) {
        return MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(i(name)).adapterSdkVersion;
    }

    public static String h(Enums.AdNetworkName name) {
        return MediationAdaptersManager.INSTANCE.getInfoForAdNetwork(i(name)).adNetworkSdkVersion;
    }

    // The survey SDK's parameters of the builder's values, for a release build or not, with the
    // display size of the device.
    public static com.pollfish.internal.b3 d(com.pollfish.builder.a params, boolean release) {
        android.util.DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
        return new com.pollfish.internal.b3(params, release, metrics.widthPixels, metrics.heightPixels);
    }
}
