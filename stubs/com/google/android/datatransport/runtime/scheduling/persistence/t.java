package com.google.android.datatransport.runtime.scheduling.persistence;

/**
 * Stand-in for Google's transport runtime event store (obfuscated name), which no registry
 * serves: h the default encoding, a a function over a query's cursor, b a metadata pair.
 */
public final class t {
    public static final com.google.android.datatransport.b h = new com.google.android.datatransport.b("proto");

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
