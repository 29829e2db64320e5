package androidx.appcompat;

/**
 * The app's own static helpers that the obfuscator moved under this name.
 */
public final class b {

    // Hands its argument back unchanged: the app's hidden literals are not decoded here.
    public static String f(String value) {
        return value;
    }
}
