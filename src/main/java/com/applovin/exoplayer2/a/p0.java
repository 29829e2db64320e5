/*
 * Wraps one captured object. invoke passes it with the argument to a.m, and j casts it to d and
 * returns the result of l() unchanged.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;
import com.google.android.datatransport.runtime.scheduling.persistence.d;

public final class p0 implements p.a, com.google.android.datatransport.runtime.synchronization.b.a {
    public final Object c;

    public p0(Object obj) {
        this.c = obj;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        a.m((b.a) this.c, (b) obj);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.b.a
    public final Object j() {
        return ((d) this.c).l();
    }
}
