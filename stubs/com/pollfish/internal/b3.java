package com.pollfish.internal;

import com.pollfish.builder.a;

/**
 * Stand-in for the survey SDK's parameters (obfuscated name): the builder's values, whether it is a
 * release build, and the display size k × l.
 */
public final class b3 {
    public final a params;
    public final boolean release;
    public final int k, l;

    public b3(a params, boolean release, int k, int l) {
        this.params = params;
        this.release = release;
        this.k = k;
        this.l = l;
    }
}
