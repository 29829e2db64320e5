/*
 * One class covers two callbacks, chosen by the int given at construction. 0 passes the captured
 * object as a_2 to a.d0; any other value passes it as m to a.h0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.g.a_2;
import com.applovin.exoplayer2.h.m;
import com.applovin.exoplayer2.l.p;

public final class n implements p.a {
    public final int c;
    public final b.a d;
    public final Object e;

    public n(b.a event, Object obj, int i) {
        this.c = i;
        this.d = event;
        this.e = obj;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        switch (this.c) {
            case 0:
                a.d0(this.d, (a_2) this.e, (b) obj);
                return;
            // Any nonzero tag, such as 1 or 7, lands here.
            default:
                a.h0(this.d, (m) this.e, (b) obj);
                return;
        }
    }
}
