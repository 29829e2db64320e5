package com.unity3d.mediation.waterfallservice;

import java.util.ArrayList;

/**
 * This represents the actual waterfall which will be used by the waterfall service to download ads with.
 */
public final class Waterfall {

    public String id;

    /**
     * List of line items which exist in the waterfall.
     */
    public ArrayList<LineItem> lineItems;

    /**
     * Create a new instance of the waterfall with line items.
     */
    public Waterfall(WaterfallBuilder builder) {
            this.id = builder.id;
            // Copies the list so builder changes after construction don't alter the waterfall.
            this.lineItems = new ArrayList<>(builder.lineItems);
    }

    public static final class WaterfallBuilder {
            public String id = "";
            public ArrayList<LineItem> lineItems = new ArrayList<>();
    }
}
