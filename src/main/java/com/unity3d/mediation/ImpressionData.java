/*
 * An immutable record of one impression's revenue and source details. Values are filled in field
 * by field on the public Builder, then frozen into final fields by build().
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;

/**
 * What an impression of a loaded ad is worth and where it came from, for the publisher.
 */
public final class ImpressionData {
    public final String adUnitFormat, adSourceInstance, adSourceName, lineItemId, creativeId, lineItemPriority, adapterVersion,
            adUnitId, appVersion, country, adUnitName, instanceId, revenueAccuracy, impressionId, timestamp;
    public final double revenue;
    public final long revenueMicros;

    /**
     * Package-private, so outside this package only Builder.build() creates instances; every field
     * is copied from the builder at that moment.
     */
    ImpressionData(Builder builder) {
        adUnitFormat = builder.adUnitFormat;
        adSourceInstance = builder.adSourceInstance;
        adSourceName = builder.adSourceName;
        lineItemId = builder.lineItemId;
        creativeId = builder.creativeId;
        lineItemPriority = builder.lineItemPriority;
        adapterVersion = builder.adapterVersion;
        adUnitId = builder.adUnitId;
        appVersion = builder.appVersion;
        country = builder.country;
        adUnitName = builder.adUnitName;
        instanceId = builder.instanceId;
        revenueAccuracy = builder.revenueAccuracy;
        impressionId = builder.impressionId;
        timestamp = builder.timestamp;
        revenue = builder.revenue;
        revenueMicros = builder.revenueMicros;
    }

    public static final class Builder {
        public String adUnitFormat, adSourceInstance, adSourceName, lineItemId, creativeId, lineItemPriority, adapterVersion,
                adUnitId, appVersion, country, adUnitName, instanceId, revenueAccuracy, impressionId, timestamp;
        public double revenue;
        public long revenueMicros;

        /**
         * Stores the enum constant's name, so the format string matches the constant's identifier;
         * a null format throws a NullPointerException.
         */
        public void setAdUnitFormat(Enums.AdUnitFormat format) {
            adUnitFormat = format.name();
        }

        /**
         * Each call returns a new snapshot; setting builder fields afterwards does not change
         * instances already built.
         */
        public ImpressionData build() {
            return new ImpressionData(this);
        }
    }
}
