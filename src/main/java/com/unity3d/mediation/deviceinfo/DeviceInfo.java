/*
 * Declares what a device-info collector exposes: basic and extended device models, screen density
 * and size, orientation, Unity player presence, app and SDK versions, and cleartext policy.
 */
package com.unity3d.mediation.deviceinfo;

/**
 * Collector for gathering basic hardware and OS information
 */
public interface DeviceInfo {

    DeviceInfoModel getDeviceInfo();

    ExtendedDeviceInfo getExtendedDeviceInfo();

    float getDensity();

    int getOrientation();

    int getScreenHeight();

    int getScreenWidth();

    boolean hasUnityPlayer();

    String getAppVersion();

    String getSdkVersion();

    boolean isCleartextTrafficPermitted();
}
