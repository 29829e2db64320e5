/*
 * Serves WaterfallInfo from a configuration response. The med config id comes from its source
 * versions and the instance id from the response itself. The A/B variant and waterfall ids come
 * from its ad unit's waterfall.
 */
package com.unity3d.mediation.tracking;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

public final class SdkWaterfallInfo implements WaterfallInfo {
    public final Sdk.ConfigurationResponse configResponse;

    public SdkWaterfallInfo(Sdk.ConfigurationResponse configResponse) {
        this.configResponse = configResponse;
    }

    @Override
    public String getMedConfigId2() {
        return configResponse.getSourceVersions().getMedConfigId();
    }

    @Override
    public String getInstanceId() {
        return configResponse.getInstanceId();
    }

    @Override
    public String getAbVariantId() {
        return configResponse.getAdUnit().getWaterfall().getAbVariantId();
    }

    @Override
    public String getWaterfallId() {
        return configResponse.getAdUnit().getWaterfall().getWaterfallId();
    }
}
