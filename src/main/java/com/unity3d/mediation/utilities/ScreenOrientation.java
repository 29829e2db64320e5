package com.unity3d.mediation.utilities;

/**
 * The mediation SDK's screen orientation names: name gives the name of the 1-based orientation
 * code.
 */
public final class ScreenOrientation {

    public static String name(int orientation) {
        // 1 maps to LANDSCAPE and 2 to PORTRAIT; any other value, 0 included, gives UNKNOWN.
        return orientation == 1 ? "LANDSCAPE" : orientation == 2 ? "PORTRAIT" : "UNKNOWN";
    }
}
