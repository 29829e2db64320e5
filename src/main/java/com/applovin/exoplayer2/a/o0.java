/*
 * Holds two captured objects and an int tag. invoke dispatches on the tag: 0 passes the second
 * object as an Exception to a.K, and any other value passes it as am to a.k. j instead treats the
 * pair as a scheduler and a map from String key to Integer count.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.am;
import com.applovin.exoplayer2.l.p;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.m;

import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class o0 implements p.a, com.google.android.datatransport.runtime.synchronization.b.a {
    public final int c_3;
    public final Object d;
    public final Object e;

    public o0(Object obj, Object obj2, int i) {
        this.c_3 = i;
        this.d = obj;
        this.e = obj2;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        switch (this.c_3) {
            case 0:
                a.K((b.a) this.d, (Exception) this.e, (b) obj);
                return;
            default:
                a.k((b.a) this.d, (am) this.e, (b) obj);
                return;
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.b.a
    public final Object j() {
        m scheduler = (m) this.d;
        Map countsBySource = (Map) this.e;
        Objects.requireNonNull(scheduler);
        for (Map.Entry entry : (Set<Map.Entry>) countsBySource.entrySet()) {
            // For each entry, the count, the fixed INVALID_PAYLOD reason and the key go to
            // scheduler.i.i. An empty map makes no calls, and a non-Integer value or non-String
            // key throws ClassCastException.
            scheduler.i.i(((Integer) entry.getValue()).intValue(), com.google.android.datatransport.runtime.firebase.transport.c.a.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
