package com.google.android.material.shape;

/**
 * The mediation SDK's null checks and comparisons, which the obfuscator put under this name.
 */
public final class e {

    // Throws when a parameter that must not be null is null.
    public static void l(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    // Throws when a value that a call returned is null.
    public static void h(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean d(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static String r(String first, Object second) {
        return first + second;
    }
}
