package ai.calnovex.sdk.data.model;

/**
 * A string helper that the obfuscator put under this name: c starts a StringBuilder with two
 * strings.
 */
public final class e {

    public static StringBuilder c(String first, String second) {
        return new StringBuilder(first).append(second);
    }
}
