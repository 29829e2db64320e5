package com.google.android.datatransport.runtime.scheduling.persistence;

/**
 * Stand-in for Google's transport runtime event store (obfuscated name), which no registry
 * serves: h the default encoding, a a function over a query's cursor, b a metadata pair.
 */
public class t {
    public static final com.google.android.datatransport.b h = new com.google.android.datatransport.b("proto");
    // The store's clock (d.a() is now) and its database (j()).
    public final Clock d = System::currentTimeMillis;
    public android.database.sqlite.SQLiteDatabase database;

    public interface Clock {
        long a();
    }

    public android.database.sqlite.SQLiteDatabase j() {
        return database;
    }

    // The row id of a transport context, or null when it has none.
    public Long k(android.database.sqlite.SQLiteDatabase db, com.google.android.datatransport.runtime.q context) {
        return null;
    }

    public java.util.List<com.google.android.datatransport.runtime.q> y() {
        return new java.util.ArrayList<>();
    }

    public interface a {
        Object apply(Object cursor);
    }

    public static final class b {
        public final String key;
        public final String value;

        public b(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
