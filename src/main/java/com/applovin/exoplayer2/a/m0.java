/*
 * Turns each row of an events cursor into an event object and appends it to a caller-supplied
 * list, tagged with the captured context. A row's payload is read from the row itself, or, when
 * column 7 is zero, joined from chunks in event_payloads in sequence_num order. apply returns
 * null, and its output is the change to the captured list. invoke instead passes the three
 * captured objects and its argument to a.r.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;

import com.applovin.exoplayer2.h.j;
import com.applovin.exoplayer2.l.p;
import com.google.android.datatransport.runtime.h;
import com.google.android.datatransport.runtime.l;
import com.google.android.datatransport.runtime.m;
import com.google.android.datatransport.runtime.q;
import com.google.android.datatransport.runtime.scheduling.persistence.t;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class m0 implements p.a, t.a {
    public final Object c;
    public final Object d;
    public final Object e;

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.t.a
    public final Object apply(Object obj) {
        t eventStore = (t) this.c;
        List events = (List) this.d;
        q transportContext = (q) this.e;
        Cursor cursor = (Cursor) obj;
        com.google.android.datatransport.b defaultEncoding = t.h;
        Objects.requireNonNull(eventStore);
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // Column 7 is a flag. Any nonzero value, such as 1 or 5, selects the inline path using
            // columns 4 and 5.
            int inline = cursor.getInt(7) != 0 ? 1 : 0;
            m.a builder = m.a();
            builder.f(cursor.getString(1));
            builder.e(cursor.getLong(2));
            builder.g(cursor.getLong(3));
            if (inline != 0) {
                String string = cursor.getString(4);
                // A null encoding column falls back to the default t.h instead of building an
                // encoding from null.
                com.google.android.datatransport.b encoding = string == null ? t.h : new com.google.android.datatransport.b(string);
                byte[] blob = cursor.getBlob(5);
                l payload = new l(encoding, blob);
                h.b inlineBuilder = (h.b) builder;
                inlineBuilder.c = payload;
            } else {
                String string2 = cursor.getString(4);
                com.google.android.datatransport.b encoding2 = string2 == null ? t.h : new com.google.android.datatransport.b(string2);
                // Each chunked event runs its own query. payloadCursor is closed in the finally
                // block even if copying throws.
                Cursor payloadCursor = eventStore.j().query("event_payloads", new String[]{"bytes"}, "event_id = ?",
                        new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                byte[] bytes;
                try {
                    // The payload is stored in chunks; join them in sequence order.
                    ArrayList<byte[]> chunks = new ArrayList<>();
                    // This makes two passes: the first collects the chunks and sums their lengths,
                    // so the output array is allocated once at the exact size. For example, chunks
                    // of 3 and 5 bytes give an 8-byte array, with the second chunk copied at
                    // offset 3. With no chunk rows, the payload is an empty array.
                    int totalLength = 0;
                    while (payloadCursor.moveToNext()) {
                        byte[] chunk = payloadCursor.getBlob(0);
                        chunks.add(chunk);
                        totalLength += chunk.length;
                    }
                    bytes = new byte[totalLength];
                    int offset = 0;
                    for (int index = 0; index < chunks.size(); index++) {
                        byte[] chunk = chunks.get(index);
                        System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                        offset += chunk.length;
                    }
                } finally {
                    payloadCursor.close();
                }
                l payload2 = new l(encoding2, bytes);
                h.b chunkedBuilder = (h.b) builder;
                chunkedBuilder.c = payload2;
            }
            // Column 6 is optional. A NULL leaves the builder's b field unset instead of storing
            // 0.
            if (!cursor.isNull(6)) {
                h.b codeBuilder = (h.b) builder;
                codeBuilder.b = Integer.valueOf(cursor.getInt(6));
            }
            // Each event pairs the row id and the captured context with the built value, and the
            // list keeps cursor order.
            events.add(new com.google.android.datatransport.runtime.scheduling.persistence.b(eventId, transportContext, builder.c()));
        }
        return null;
    }

    public m0(Object obj, Object obj2, Object obj3) {
        this.c = obj;
        this.d = obj2;
        this.e = obj3;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        a.r((b.a) this.c, (j) this.d, (com.applovin.exoplayer2.h.m) this.e, (b) obj);
    }
}
