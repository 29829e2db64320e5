package com.google.android.material.shape;

/**
 * The mediation SDK's null checks, which the obfuscator put under this name.
 */
public final class e {

    // Throws when a parameter that must not be null is null.
    public static void l(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
