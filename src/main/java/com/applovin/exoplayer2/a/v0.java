/*
 * One instance serves as an extractor factory, a bundle creator, a listener event and a task
 * continuation, and five shared instances differ only in c. Only fromBundle reads c; every other
 * method behaves the same for all five.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.exoplayer2.e.b0;
import com.applovin.exoplayer2.e.e.d;
import com.applovin.exoplayer2.e.h_2;
import com.applovin.exoplayer2.e.l;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.j.i;
import com.applovin.exoplayer2.l.m;
import com.applovin.exoplayer2.l.p;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

// Shared stateless callback; the kind selects which bundle creator is used.
public final class v0 implements p.b, l, g_2.a, Continuation {

    public static final v0 d_3 = new v0(0);
    public static final v0 e = new v0(1);
    public static final v0 f = new v0(2);
    public static final v0 g = new v0(3);
    public static final v0 h = new v0(4);

    public final int c;

    @Override
    public final h_2[] a(Uri uri, Map map) {
        return b0.a(this, uri, map);
    }

    public v0(int kind) {
        this.c = kind;
    }

    @Override
    public final h_2[] createExtractors() {
        return d.i();
    }

    /**
     * Kind 2 uses the creator in h.a.a, while kinds 0, 1, 3 and 4, and any other value, use i.b.
     */
    @Override
    public final g_2 fromBundle(Bundle bundle) {
        switch (this.c) {
            case 2:
                return com.applovin.exoplayer2.h.a.a.b(bundle);
            default:
                return i.b(bundle);
        }
    }

    @Override
    public final void invoke(Object listener, m flags) {
        a.i0((b) listener, flags);
    }

    /**
     * Ignores the task and always returns -1, boxed as an Integer.
     */
    @Override
    public final Object then(Task task) {
        return -1;
    }

}
