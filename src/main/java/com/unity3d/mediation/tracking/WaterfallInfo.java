/*
 * A read-only view of four string ids for a waterfall, implemented by SdkWaterfallInfo from a
 * configuration response.
 */
package com.unity3d.mediation.tracking;

public interface WaterfallInfo {
    String getMedConfigId2();

    String getInstanceId();

    String getAbVariantId();

    String getWaterfallId();
}
