package ai.calnovex.sdk;

/**
 * The shared string helper that the obfuscator put under this name: b starts a StringBuilder.
 */
public final class c {

    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }
}
