package com.unity3d.mediation.utilities;

/**
 * The mediation SDK's helper for its int-coded enums: ordinalOf turns a 1-based code into the
 * 0-based ordinal.
 */
public final class EnumCodes {

    /**
     * Code 1 gives ordinal 0. Code 0 gives -1, and no range is checked.
     */
    public static int ordinalOf(int code) {
        return code - 1;
    }
}
