package androidx.constraintlayout.core;

/**
 * The mediation SDK's helper for its int-coded enums, which the obfuscator put under this name:
 * c turns a 1-based code into the 0-based ordinal.
 */
public final class g {

    public static int c(int code) {
        return code - 1;
    }
}
