package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class g1 {
    public final Sdk.ConfigurationResponse a;
    public com.unity3d.mediation.waterfallservice.f.a b;

    public g1(Sdk.ConfigurationResponse configuration) {
        super();
        this.a = configuration;
        this.b = new com.unity3d.mediation.waterfallservice.f.a();
    }

    /**
     * Each call starts a fresh builder, so repeated calls do not pile up line items from earlier
     * calls.
     */
    public final com.unity3d.mediation.waterfallservice.f a() {
        this.b = new com.unity3d.mediation.waterfallservice.f.a();

        // Set the waterfall ID of the Waterfall
        Sdk.ConfigurationResponse.Waterfall waterfall = this.a != null ? this.a.getAdUnit().getWaterfall() : null;
        this.b.a = waterfall != null ? waterfall.getWaterfallId() : null;

        // Add line items to the Waterfall
        List lineItems = new ArrayList<>();
        if (this.a != null) {
            Sdk.ConfigurationResponse.AdUnit adUnit = this.a.getAdUnit();
            if (adUnit != null) {
                // Line items keep the order they have in the configuration.
                for (Sdk.ConfigurationResponse.LineItem lineItem : adUnit.getWaterfall().getLineItemsList()) {
                    final com.unity3d.mediation.waterfallservice.e.a lineItemBuilder = new com.unity3d.mediation.waterfallservice.e.a();
                    if (this.a != null) {
                        lineItemBuilder.a_5 = lineItem.getLineItemId();
                        lineItemBuilder.b = androidx.appcompat.d.i(lineItem.getAdNetwork());
                        lineItem.getPubRev();
                        lineItemBuilder.e = lineItem.getPubRevPerImpressionInMicros();
                        lineItemBuilder.f = lineItem.getPubRevCurrency();
                        lineItemBuilder.g = lineItem.getPubRevAccuracy();
                        lineItemBuilder.h = lineItem.getLineItemName();
                        lineItemBuilder.i = lineItem.getLineItemPriorityType();
                        lineItemBuilder.j = lineItem.getLineItemUsageType();
                        final Map<String, String> itemParameters = lineItem.getItemParametersMap();
                        lineItemBuilder.c.putAll(itemParameters);
                        // The timeout is in milliseconds. Only zero is replaced; negative values
                        // are kept as they are.
                        long loadTimeout = lineItem.getLoadTimeoutInMilliseconds();
                        // A zero timeout falls back to 30 seconds
                        if (loadTimeout == 0L) {
                            loadTimeout = 30000L;
                        }

                        lineItemBuilder.d = loadTimeout;
                    }

                    lineItems.add(new com.unity3d.mediation.waterfallservice.e(lineItemBuilder));
                }
            }
        }

        this.b.b.addAll(lineItems);
        return new com.unity3d.mediation.waterfallservice.f(this.b);
    }
}
