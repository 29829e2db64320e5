/*
 * Static helpers for joining strings, mixing a hash value, and naming status and orientation
 * codes.
 */
package ai.calnovex.sdk.data.model;

public final class FormatUtils {
    public static String concatThree(String str, int i, String str2) {
        return str + i + str2;
    }

    public static int hashMix(String str, int i, int i2) {
        // For example, a string whose hashCode is 10, with i = 1 and i2 = 31, gives (10 + 1) * 31
        // = 341; the arithmetic wraps silently on int overflow.
        return (str.hashCode() + i) * i2;
    }

    public static String statusName(int i) {
        if (i == 1) {
            return "OK";
        }
        return i != 2 ? "null" : "BAD_CONFIG";
    }

    /**
     * Unlike statusName, an unknown code here raises a NullPointerException through throw null
     * instead of returning the text null.
     */
    public static String orientationName(int i) {
        if (i == 1) {
            return "LANDSCAPE";
        }
        if (i == 2) {
            return "PORTRAIT";
        }
        if (i == 3) {
            return "OTHER";
        }
        throw null;
    }

    public static void appendWithChar(StringBuilder sb, String str, char c, String str2) {
        sb.append(str);
        sb.append(c);
        sb.append(str2);
    }
}
