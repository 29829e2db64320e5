/*
 * Turns a configuration response into a Waterfall. buildWaterfall() starts from a fresh
 * Waterfall.WaterfallBuilder, copies the configured waterfall id, adds one LineItem per configured
 * line item in response order, and returns the built Waterfall. A null configuration yields a
 * waterfall with a null id and no line items.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.waterfallservice.LineItem;
import com.unity3d.mediation.waterfallservice.Waterfall;
import com.unity3d.mediation.utilities.SdkHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class WaterfallBuilder {
    public final Sdk.ConfigurationResponse configuration;
    /**
     * Replaced on every buildWaterfall() call; it holds the state of the most recent build.
     */
    public Waterfall.WaterfallBuilder builder;

    public WaterfallBuilder(Sdk.ConfigurationResponse configuration) {
        super();
        this.configuration = configuration;
        this.builder = new Waterfall.WaterfallBuilder();
    }

    public final Waterfall buildWaterfall() {
        // Starting over keeps line items from an earlier call from piling up in the next
        // waterfall.
        this.builder = new Waterfall.WaterfallBuilder();

        // Set the waterfall ID of the Waterfall
        Sdk.ConfigurationResponse.Waterfall waterfall = this.configuration != null ? this.configuration.getAdUnit().getWaterfall() : null;
        this.builder.id = waterfall != null ? waterfall.getWaterfallId() : null;

        // Add line items to the Waterfall
        List<LineItem> lineItems = new ArrayList<>();
        // With no configuration, the line item list stays empty.
        if (this.configuration != null) {
            Sdk.ConfigurationResponse.AdUnit adUnit = this.configuration.getAdUnit();
            if (adUnit != null) {
                for (Sdk.ConfigurationResponse.LineItem lineItem : adUnit.getWaterfall().getLineItemsList()) {
                    final LineItem.LineItemBuilder lineItemBuilder = new LineItem.LineItemBuilder();
                    if (this.configuration != null) {
                        lineItemBuilder.lineItemId = lineItem.getLineItemId();
                        lineItemBuilder.adapterType = SdkHelpers.adNetworkOf(lineItem.getAdNetwork());
                        lineItem.getPubRev();
                        lineItemBuilder.pubRevMicros = lineItem.getPubRevPerImpressionInMicros();
                        lineItemBuilder.instanceId = lineItem.getPubRevCurrency();
                        lineItemBuilder.pubRevAccuracy = lineItem.getPubRevAccuracy();
                        lineItemBuilder.creativeId = lineItem.getLineItemName();
                        lineItemBuilder.priority = lineItem.getLineItemPriorityType();
                        lineItemBuilder.usageType = lineItem.getLineItemUsageType();
                        final Map<String, String> itemParameters = lineItem.getItemParametersMap();
                        // Every item parameter is copied into the line item's extras.
                        lineItemBuilder.extras.putAll(itemParameters);
                        long loadTimeout = lineItem.getLoadTimeoutInMilliseconds();
                        // A zero timeout falls back to 30 seconds
                        if (loadTimeout == 0L) {
                            loadTimeout = 30000L;
                        }

                        // For example, a configured timeout of 0 becomes 30000 ms, while 12000
                        // stays 12000.
                        lineItemBuilder.waitMillis = loadTimeout;
                    }

                    // Each configured line item yields exactly one LineItem, in the order the
                    // response lists them.
                    lineItems.add(new LineItem(lineItemBuilder));
                }
            }
        }

        // The collected items are appended to the fresh builder's list, which holds only this
        // call's items.
        this.builder.lineItems.addAll(lineItems);
        return new Waterfall(this.builder);
    }
}
