package androidx.appcompat;

import android.app.Activity;

/**
 * App-wide statics that the obfuscator moved under this name: f holds the encoded key and e_3 the
 * activity in front, as LifecycleCallbacks keeps it.
 */
public final class c {
    public static String f;
    public static Activity e_3;
}
