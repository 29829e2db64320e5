/*
 * Gathers hardware, OS, display, device-type, Unity player, SDK and app version facts once in the
 * constructor and keeps them in final fields. The user agent is fetched lazily and cached by the
 * first getExtendedDeviceInfo call. Orientation, connection type and locale are read again on each
 * call. getDeviceInfo and getExtendedDeviceInfo pack these values into model objects, while the
 * screen getters divide raw pixels by density. Missing platform values fall back to empty strings,
 * a density of 1.0, or 1-pixel dimensions, so the models never get null strings.
 */
package com.unity3d.mediation.deviceinfo;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.icu.util.ULocale;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.security.NetworkSecurityPolicy;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import com.unity3d.mediation.utilities.MediationLogger;

import java.util.Locale;

public final class DeviceInfoCollector implements DeviceInfo {

    /**
     * Kept for the lookups done after construction: orientation, connectivity and the user agent.
     */
    public final Context context;

    public final String appVersion;
    public final String sdkVersion;

    public final String make;
    public final String model;
    public final int apiLevel;
    public final String osVersion;
    public final boolean hasUnityPlayer;
    public final float density;
    public final int screenHeight;
    public final int screenWidth;
    /**
     * Not final; the empty string marks it as not yet fetched, so an agent that resolves to empty
     * is fetched again on every getExtendedDeviceInfo call.
     */
    public String userAgent;
    public final int deviceType;

    public DeviceInfoCollector(Context context) {
        this.context = context;

        model = Build.MODEL == null ? "" : Build.MODEL;
        make = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        apiLevel = Build.VERSION.SDK_INT;
        osVersion = Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;

        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Falls back to 1.0 when metrics are null, so the dp getters then return the raw pixel
        // counts unchanged.
        density = metrics != null ? metrics.density : 1.0f;
        // Stored as raw pixels rather than dp, with 1 as the fallback when no metrics are
        // available.
        screenHeight = Resources.getSystem() != null && Resources.getSystem().getDisplayMetrics() != null
                ? Resources.getSystem().getDisplayMetrics().heightPixels
                : 1;
        screenWidth = Resources.getSystem() != null && Resources.getSystem().getDisplayMetrics() != null
                ? Resources.getSystem().getDisplayMetrics().widthPixels
                : 1;

        userAgent = "";

        Object uiModeService = context.getSystemService(Context.UI_MODE_SERVICE);
        // The instanceof test turns both a null service and an unexpected type into null, so no
        // cast can fail.
        UiModeManager uiModeManager = uiModeService instanceof UiModeManager ? (UiModeManager) uiModeService : null;
        boolean isOnTV = uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;

        // Device type codes: 3 for TV, 2 for large screens, 4 without telephony, 1 otherwise
        if (isOnTV) {
            deviceType = 3;
        } else {
            // Only the size bits are kept; -1 when there is no configuration, which is below
            // SCREENLAYOUT_SIZE_LARGE, so the code falls through to the telephony check.
            int screenLayout = (context.getResources() != null && context.getResources().getConfiguration() != null)
                    ? context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK
                    : -1;
            // LARGE and XLARGE layouts both yield code 2.
            if (screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                deviceType = 2;
            } else {
                Object phoneService = context.getSystemService(Context.TELEPHONY_SERVICE);
                TelephonyManager telephonyManager = phoneService instanceof TelephonyManager
                        ? (TelephonyManager) phoneService : null;
                // -1 does not equal PHONE_TYPE_NONE, so when the telephony service is missing, the
                // device gets code 1, not 4.
                int phoneType = telephonyManager != null ? telephonyManager.getPhoneType() : -1;
                if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
                    deviceType = 4;
                } else {
                    deviceType = 1;
                }
            }
        }

        boolean foundUnityPlayer;
        try {
            // Probes the classpath by name, so no compile-time dependency on the Unity player
            // class is needed.
            Class.forName("com.unity3d.player.UnityPlayer");
            foundUnityPlayer = true;
        } catch (ClassNotFoundException exception) {
            foundUnityPlayer = false;
        }
        hasUnityPlayer = foundUnityPlayer;

        sdkVersion = "1.0.0";
        MediationLogger.debug("Mediation SDK version: " + sdkVersion);

        String name = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Flags of 0 request only basic package info; a null versionName also ends up as
                // an empty appVersion.
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);

                if (packageInfo != null)
                    name = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException exception) {
            // A lookup failure is only logged, and appVersion becomes empty; the constructor does
            // not throw.
            MediationLogger.error("Failed to find package name for current application: " + exception);
        }
        appVersion = name != null ? name : "";
    }

    @Override
    public final float getDensity() {
        return density;
    }

    @Override
    public final int getOrientation() {
        // Read at call time, so the result follows the current rotation: portrait gives 2,
        // landscape gives 1, and any other value gives 3.
        switch (context.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return 2;
            case Configuration.ORIENTATION_LANDSCAPE:
                return 1;
            default:
                return 3;
        }
    }

    @Override
    public final int getScreenHeight() {
        // Converts pixels to density-independent units, truncating; for example, 1920 px at
        // density 3.0 gives 640. A zero density returns the raw pixels instead of dividing.
        return density == 0 ? screenHeight : (int) (screenHeight / density);
    }

    @Override
    public final int getScreenWidth() {
        // For example, 1080 px at density 2.75 is 392.7, and the cast truncates it to 392.
        return density == 0 ? screenWidth : (int) (screenWidth / density);
    }

    @Override
    public final boolean hasUnityPlayer() {
        return hasUnityPlayer;
    }

    @Override
    public final DeviceInfoModel getDeviceInfo() {
        // The connection type is queried on each call, not cached.
        return new DeviceInfoModel(make, model, apiLevel, osVersion, getConnectionType());
    }

    @Override
    public final ExtendedDeviceInfo getExtendedDeviceInfo() {
        // If WebSettings throws a RuntimeException, the http.agent system property is used
        // instead, and null from either source becomes empty.
        if (userAgent.isEmpty()) {
            String agent;
            try {
                agent = WebSettings.getDefaultUserAgent(context);
            } catch (RuntimeException exception) {
                agent = System.getProperty("http.agent");
            }
            userAgent = agent != null ? agent : "";
        }
        String locale = null;
        // ULocale needs API 24 or newer; it gives a BCP 47 tag such as "en-US".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final ULocale uLocale = ULocale.getDefault();
            locale = uLocale != null ? uLocale.toLanguageTag() : null;
        }

        // Falls back to the Java default locale when ULocale is unavailable or yields null or an
        // empty tag.
        if (locale == null || locale.isEmpty()) {
            locale = Locale.getDefault().toLanguageTag();
        }
        if (locale == null) {
            locale = "";
        }

        // Passes the raw pixel height and width fields, not the density-scaled values from
        // getScreenHeight and getScreenWidth.
        return new ExtendedDeviceInfo(make, model, apiLevel, osVersion,
                getConnectionType(), screenHeight, screenWidth, userAgent, locale,
                deviceType, getOrientation());
    }

    @Override
    public final String getAppVersion() {
        return appVersion;
    }

    @Override
    public final String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Checks whether cleartext (non-encrypted) network traffic is permitted.
     *
     * Below SDK Version 23 (Android 6.0) cleartext traffic is always reported as permitted.
     */
    @Override
    public final boolean isCleartextTrafficPermitted() {
        // Stays true below API 23, where no NetworkSecurityPolicy lookup is made.
        boolean isClearTrafficAllowed = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
            // On API 23 and newer, a null policy counts as not permitted.
            isClearTrafficAllowed = policy != null && policy.isCleartextTrafficPermitted();
        }

        return isClearTrafficAllowed;
    }

    /**
     * Connection type codes: 2 for Wi-Fi, 1 for another connected network, 3 when not connected.
     */
    public final int getConnectionType() {

        // The first pass returns 2 only when the active network is both connected and of Wi-Fi
        // type.
        Object connectivityService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager connectivityManager = connectivityService instanceof ConnectivityManager
                ? (ConnectivityManager) connectivityService : null;
        NetworkInfo networkInfo;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } else {
            networkInfo = null;
        }

        boolean isWifi = networkInfo != null && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;

        if (isWifi) {
            return 2;
        }

        // The second pass fetches the service and active network again; any connected non-Wi-Fi
        // network, whatever its type, gives 1, and anything else gives 3.
        connectivityService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        connectivityManager = connectivityService instanceof ConnectivityManager
                ? (ConnectivityManager) connectivityService : null;

        networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();

        boolean isCellular = networkInfo != null && networkInfo.isConnected();

        if (isCellular) {
            return 1;
        } else {
            return 3;
        }
    }
}
