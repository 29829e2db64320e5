/*
 * Static helpers for model classes. They append a boolean and a character to a builder, take a
 * read-only snapshot of a map, and turn trigger type codes 1 to 4 into a wire key or a display
 * name.
 */
package ai.calnovex.sdk.data.model;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ModelHelpers {

    public static String appendBoolAndChar(StringBuilder builder, boolean value, char charValue) {
        builder.append(value);
        builder.append(charValue);
        return builder.toString();
    }

    public static Map unmodifiableCopy(HashMap map) {
        // The map is copied before it is wrapped, so later changes to the source map do not show
        // in the returned view.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    /**
     * An unknown code raises a NullPointerException through throw null, while triggerTypeName
     * returns the text null for the same input.
     */
    public static String triggerTypeKey(int type) {
        if (type == 1) {
            return "min_time_since";
        }
        if (type == 2) {
            return "session_time";
        }
        if (type == 3) {
            return "custom";
        }
        if (type != 4) {
            throw null;
        }
        return "unknown";
    }

    public static String triggerTypeName(int type) {
        if (type == 1) {
            return "TIME_SINCE_LAST_IN_APP";
        }
        if (type == 2) {
            return "SESSION_TIME";
        }
        if (type == 3) {
            return "CUSTOM";
        }
        if (type != 4) {
            return "null";
        }
        return "UNKNOWN";
    }
}
