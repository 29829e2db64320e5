/*
 * Immutable holder for make, model, API level, OS version and a connection code, which toProto
 * turns into the diagnostics DeviceInfo protobuf message. The strings are copied as they are, the
 * API level is sent as text, and the connection code passes through EnumCodes.ordinalOf to pick a
 * tracking NetworkType.
 */
package com.unity3d.mediation.deviceinfo;

import com.unity3d.mediation.utilities.EnumCodes;

import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvents;
import com.unity3d.mediation.tracking.v2.proto.NetworkType;

/**
 * Model for detailing basic hardware and OS information
 */
public class DeviceInfoModel {

    public final int apiLevel;
    public final String osVersion;
    public final String make;
    public final String model;
    /**
     * Holds the connection code exactly as it was passed in; it is translated only inside toProto.
     */
    public final int networkType;

    public DeviceInfoModel(String make, String model, int apiLevel, String osVersion, int
            deviceConnectivityType) {

        this.make = make;
        this.model = model;
        this.apiLevel = apiLevel;
        this.osVersion = osVersion;
        this.networkType = deviceConnectivityType;
    }

    public final DiagnosticEvents.DiagnosticsEvent.DeviceInfo toProto() {

        DiagnosticEvents.DiagnosticsEvent.DeviceInfo.Builder builder = DiagnosticEvents.DiagnosticsEvent.DeviceInfo.newBuilder();
        builder.setMake(make);
        builder.setModel(model);
        // The proto field is a string, so an API level of 33 is sent as "33".
        builder.setApiLevel(String.valueOf(apiLevel));
        builder.setOsVersion(osVersion);
        // Connectivity ordinal 0 is cellular, 1 is Wi-Fi, anything else is unknown
        int connectivityOrdinal = EnumCodes.ordinalOf(networkType);
        NetworkType trackingNetworkType = connectivityOrdinal != 0
                ? connectivityOrdinal != 1 ? NetworkType.NETWORK_TYPE_UNKNOWN
                : NetworkType.NETWORK_TYPE_WIFI
                : NetworkType.NETWORK_TYPE_CELLULAR;
        builder.setNetworkType(trackingNetworkType);
        // The cast narrows the builder's result to the concrete message type.
        return (DiagnosticEvents.DiagnosticsEvent.DeviceInfo) builder.build();
    }
}
