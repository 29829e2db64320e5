/*
 * Adds user agent, locale, a device type code, an orientation code and screen size to the basic
 * device model. It defines no proto conversion of its own, so the toProto inherited from
 * DeviceInfoModel emits only the basic fields.
 */
package com.unity3d.mediation.deviceinfo;

/**
 * Model for detailing extended hardware and OS information
 */
public final class ExtendedDeviceInfo extends DeviceInfoModel {
    public final String userAgent;
    public final String locale;
    public final int deviceType;
    public final int deviceScreenOrientation;
    public final int screenHeight;
    public final int screenWidth;

    public ExtendedDeviceInfo(String make, String model, int apiLevel, String osVersion,
                              int deviceConnectivityType, int screenHeight, int screenWidth,
                              String userAgent, String locale, int deviceType,
                              int deviceScreenOrientation) {

        super(make, model, apiLevel, osVersion, deviceConnectivityType);

        // The screen values are stored as given; DeviceInfoCollector passes raw pixel counts here.
        this.screenHeight = screenHeight;
        this.screenWidth = screenWidth;
        this.userAgent = userAgent;
        this.locale = locale;
        this.deviceType = deviceType;
        this.deviceScreenOrientation = deviceScreenOrientation;
    }
}
