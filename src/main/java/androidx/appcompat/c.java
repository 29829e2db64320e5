package androidx.appcompat;

import android.app.Activity;

import java.lang.reflect.Array;
import java.util.HashMap;

/**
 * App-wide statics: f holds the encoded key and e_3 the
 * activity in front, as LifecycleCallbacks keeps it; and c, which writes a value into a log message
 * for SdkLogger.
 */
public final class c {
    public static String f;
    public static Activity e_3;

    // Appends a value to a message: an array element by element, and an array met again inside
    // itself (seen holds those being written) as "[...]".
    public static void c(StringBuffer buffer, Object value, HashMap seen) {
        if (value == null || !value.getClass().isArray()) {
            buffer.append(value);
            return;
        }
        // HashMap compares keys with equals, which for arrays is identity, so only the very same
        // array counts as seen.
        if (seen.containsKey(value)) {
            buffer.append("[...]");
            return;
        }
        seen.put(value, null);
        buffer.append('[');
        for (int index = 0; index < Array.getLength(value); index++) {
            buffer.append(index == 0 ? "" : ", ");
            c(buffer, Array.get(value, index), seen);
        }
        buffer.append(']');
        // The array is removed once written, so an array that appears twice side by side, not
        // nested, is written in full both times.
        seen.remove(value);
    }
}
