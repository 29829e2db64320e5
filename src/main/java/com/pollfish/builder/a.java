/*
 * Holds six values set once in the constructor. d is a boxed Boolean and so may be null, while e
 * and f are plain booleans.
 */
package com.pollfish.builder;

public final class a {

    public final String a;
    public final String b;
    public final String c;
    public final Boolean d;
    public final boolean e;
    public final boolean f;

    public a(String a, String b, String c, Boolean d, boolean e,
             boolean f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

}
