package com.google.android.datatransport.runtime;

/**
 * Stand-in for Google's transport runtime event (obfuscated name); a() starts its builder.
 */
public class m {
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public l payload;
    public Integer code;

    public static a a() {
        return new h.b();
    }

    /** The event builder. */
    public abstract static class a {
        public abstract a f(String transportName);

        public abstract a e(long eventMillis);

        public abstract a g(long uptimeMillis);

        public abstract m c();
    }
}
