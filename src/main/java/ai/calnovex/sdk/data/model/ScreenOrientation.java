package ai.calnovex.sdk.data.model;

/**
 * The mediation SDK's screen orientation names, which the obfuscator put under this name: d names
 * the 1-based orientation code.
 */
public final class f {

    public static String d(int orientation) {
        return orientation == 1 ? "LANDSCAPE" : orientation == 2 ? "PORTRAIT" : "UNKNOWN";
    }
}
