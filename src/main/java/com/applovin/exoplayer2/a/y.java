/*
 * Forwards one of two events to a listener cast to b, both with the stored b.a. Kind 0 passes the
 * value as a String to a.E, and any other kind passes it as a c.e instance to a.j0.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.c.e;
import com.applovin.exoplayer2.l.p;

// Shared event callback; the kind selects which event is forwarded.
public final class y implements p.a {

    public final int c;
    public final b.a d;
    public final Object e;

    @Override
    public final void invoke(Object listener) {

        switch (this.c) {
            case 0:
                a.E(this.d, (String) this.e, (b) listener);
                return;
            default:
                a.j0(this.d, (e) this.e, (b) listener);
                return;
        }
    }

    /**
     * The value's runtime type must fit the kind, because invoke() casts it without checking.
     */
    public y(b.a callback, Object value, int kind) {
        this.c = kind;
        this.d = callback;
        this.e = value;
    }
}
