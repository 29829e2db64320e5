package com.ironsource.mediationsdk.adunit.b;

/**
 * Stand-in for one of the IronSource SDK's ad-unit event reporters (obfuscated name), which are not
 * served: the events manager builds it.
 */
public final class i extends f {
    public i(d manager) {
        super(manager);
    }
}
