/*
 * Static helpers that join string parts and map small integer codes to names. One more wraps an
 * exception and hands it to a target object.
 */
package ai.calnovex.sdk.data.model;

import com.inmobi.media.gl;
import com.inmobi.media.hm_2;

public final class ConfigStrings {
    public static void reportError(Exception exc, gl target) {
        target.a(new hm_2(exc));
    }

    public static StringBuilder newBuilder(String str, String str2) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(str2);
        return sb;
    }

    public static String concatWithInt(String str, int i) {
        return str + i;
    }

    /**
     * Maps codes 1, 2 and 3 to scheme names; any other code reaches throw null, which raises a
     * NullPointerException.
     */
    public static String schemeName(int i) {
        if (i == 1) {
            return "data";
        }
        if (i == 2) {
            return "https";
        }
        if (i != 3) {
            throw null;
        }
        return "http";
    }

    public static String positionName(int i) {
        // Codes 1 to 6 run through the grid row by row, left before right, so 4 gives
        // MIDDLE_RIGHT; any other code returns the text null and does not throw.
        return i == 1 ? "TOP_LEFT" : i == 2 ? "TOP_RIGHT" : i == 3 ? "MIDDLE_LEFT" : i == 4 ? "MIDDLE_RIGHT" : i == 5 ? "BOTTOM_LEFT" : i == 6 ? "BOTTOM_RIGHT" : "null";
    }

    public static void appendAll(StringBuilder sb, String value1, String value2, String valueX, String valueY) {
        sb.append(value1);
        sb.append(value2);
        sb.append(valueX);
        sb.append(valueY);
    }
}
