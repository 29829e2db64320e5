package com.ironsource.mediationsdk.adunit.b;

/**
 * Stand-in for one of the IronSource SDK's ad-unit event reporters (obfuscated name), which are not
 * served: the events manager builds it.
 */
public final class h extends f {
    public h(d manager) {
        super(manager);
    }
}
