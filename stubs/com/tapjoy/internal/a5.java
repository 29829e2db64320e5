package com.tapjoy.internal;

/**
 * Stand-in for the Tapjoy SDK's formatted log message (obfuscated name), which is not served: the
 * text a and the error b.
 */
public final class a5 {
    public final String a;
    public final Throwable b;

    public a5(String a, Object[] arguments, Throwable b) {
        this.a = a;
        this.b = b;
    }
}
