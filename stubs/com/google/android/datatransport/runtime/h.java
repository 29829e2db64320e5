package com.google.android.datatransport.runtime;

/**
 * Stand-in for Google's transport runtime event implementation (obfuscated name); b is its
 * builder, with the payload c and the code b.
 */
public final class h extends m {

    public static final class b extends m.a {
        public String transportName;
        public long eventMillis;
        public long uptimeMillis;
        public l c;
        public Integer b;

        @Override
        public m.a f(String name) {
            transportName = name;
            return this;
        }

        @Override
        public m.a e(long millis) {
            eventMillis = millis;
            return this;
        }

        @Override
        public m.a g(long millis) {
            uptimeMillis = millis;
            return this;
        }

        @Override
        public m c() {
            h event = new h();
            event.transportName = transportName;
            event.eventMillis = eventMillis;
            event.uptimeMillis = uptimeMillis;
            event.payload = c;
            event.code = b;
            return event;
        }
    }
}
