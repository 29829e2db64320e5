package com.google.android.gms.internal.ads;

import java.util.Map;

/**
 * An adapter's configuration for one line item (the obfuscator put it under this name): the line
 * item's parameters and the user's privacy consent.
 */
public final class zj {
    public final Map<String, String> parameters;
    public final Map<?, ?> privacy;

    public zj(Map<String, String> parameters, Map<?, ?> privacy) {
        this.parameters = parameters;
        this.privacy = privacy;
    }
}
