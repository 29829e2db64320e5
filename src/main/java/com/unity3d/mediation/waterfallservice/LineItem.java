/*
 * Describes one waterfall entry: which network adapter to ask, the extras passed to it, revenue
 * and priority data, and how long to wait for it. Values are set on the mutable LineItemBuilder
 * and then copied into a LineItem with final fields. The extras map is copied, so later changes to
 * the builder's map do not reach a built item.
 */
package com.unity3d.mediation.waterfallservice;

import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.mediationadapter.AdNetwork;

import java.util.HashMap;

public final class LineItem {
    /**
     * The line item id.
     */
    public final String lineItemId;

    /**
     * The ad adapter type corresponding to this line.
     */
    public final AdNetwork adapterType;

    /**
     * Extra information.
     */
    public final HashMap extras;

    public final long pubRevMicros;

    public final String instanceId;

    public final Enums.PubRevAccuracy pubRevAccuracy;

    public final String creativeId;

    public final Enums.LineItemPriority priority;

    public final Enums.UsageType usageType;

    public final long waitMillis;

    // Constructor for the builder
    public LineItem(LineItemBuilder builder) {
        lineItemId = builder.lineItemId;
        adapterType = builder.adapterType;
        extras = new HashMap(builder.extras);
        pubRevMicros = builder.pubRevMicros;
        instanceId = builder.instanceId;
        pubRevAccuracy = builder.pubRevAccuracy;
        creativeId = builder.creativeId;
        priority = builder.priority;
        usageType = builder.usageType;
        waitMillis = builder.waitMillis;
    }

    public static final class LineItemBuilder {
        public String lineItemId = "";
        /**
         * An unset builder yields an UNKNOWN network, empty ids, UNKNOWN_USAGE_TYPE and a 30000 ms
         * wait.
         */
        public AdNetwork adapterType = AdNetwork.UNKNOWN;
        public HashMap extras = new HashMap();
        /**
         * pubRevMicros defaults to 0, and pubRevAccuracy and priority to null, when left unset.
         */
        public long pubRevMicros;
        public String instanceId = "";
        public Enums.PubRevAccuracy pubRevAccuracy;
        public String creativeId = "";
        public Enums.LineItemPriority priority;
        public Enums.UsageType usageType = Enums.UsageType.UNKNOWN_USAGE_TYPE;
        /**
         * The maximum amount of time to wait on a line item before moving onto to another.
         */
        public long waitMillis = 30000L;
    }
}
