/*
 * Wraps one captured object in a callback that fits two interfaces. As a t.a it runs two
 * statements on a SQLiteDatabase. As a p.a it passes the captured object and its argument to a.P.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.l.p;
import com.google.android.datatransport.runtime.scheduling.persistence.t;

import java.util.Objects;

public final class k0 implements p.a, t.a {
    public final Object c;

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.t.a
    public final Object apply(Object obj) {
        t eventStore = (t) this.c;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        com.google.android.datatransport.b defaultEncoding = t.h;
        // requireNonNull throws NullPointerException before any SQL runs if the captured store is
        // null.
        Objects.requireNonNull(eventStore);
        database.compileStatement("DELETE FROM log_event_dropped").execute();
        // The value from eventStore.d.a() is concatenated into the SQL text rather than bound.
        // Returning null is fine because only the writes matter.
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.d.a()).execute();
        return null;
    }

    public k0(Object obj) {
        this.c = obj;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        a.P((b.a) this.c, (b) obj);
    }
}
