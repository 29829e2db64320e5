package com.unity3d.mediation.utilities;

import java.util.HashMap;
import java.util.Map;

/**
 * The mediation SDK's string and map helpers.
 */
public final class StringHelpers {

    /**
     * A null argument is appended as the text "null".
     */
    public static StringBuilder startWith(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    // A map that starts with one entry.
    public static Map<String, String> mapOf(String key, String value) {
        // The map is a mutable HashMap, so callers can add more entries.
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
