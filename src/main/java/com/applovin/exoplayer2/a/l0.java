/*
 * Holds two captured objects for two call paths. apply reports whether any events row has the id
 * that eventStore.k gives for the captured context. invoke passes both captured objects and its
 * argument to a.c.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.l.p;
import com.google.android.datatransport.runtime.q;
import com.google.android.datatransport.runtime.scheduling.persistence.t;

public final class l0 implements p.a, t.a {
    public final Object c;
    public final Object d;

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.t.a
    public final Object apply(Object obj) {
        t eventStore = (t) this.c;
        q transportContext = (q) this.d;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        com.google.android.datatransport.b defaultEncoding = t.h;
        Long contextId = eventStore.k(database, transportContext);
        // With no id, the method returns false without querying, so such a context counts as
        // having no events.
        if (contextId == null) {
            return false;
        }
        // LIMIT 1 stops at the first match, and moveToNext is true only if a row exists. The
        // finally block closes the cursor whether the check returns or throws.
        Cursor rawQuery = eventStore.j().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{contextId.toString()});
        try {
            return Boolean.valueOf(rawQuery.moveToNext());
        } finally {
            rawQuery.close();
        }
    }

    public l0(Object obj, Object obj2) {
        this.c = obj;
        this.d = obj2;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        a.c((b.a) this.c, (String) this.d, (b) obj);
    }
}
