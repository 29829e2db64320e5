package com.unity3d.mediation.mediationadapter;

import java.util.Map;

/**
 * An adapter's configuration for one line item: the line item's parameters and the user's
 * privacy consent.
 */
public final class AdapterConfig {
    public final Map<String, String> parameters;
    public final Map<?, ?> privacy;

    /**
     * Both maps are kept by reference and not copied, so later changes the caller makes to them
     * show through here.
     */
    public AdapterConfig(Map<String, String> parameters, Map<?, ?> privacy) {
        this.parameters = parameters;
        this.privacy = privacy;
    }
}
