package androidx.appcompat;

import android.app.Activity;

import com.branefen.stjob.R;

/**
 * The app's own static helpers: the hidden literals' pass-through and the screen transitions.
 */
public final class b {

    // Hands its argument back unchanged: the app's hidden literals are not decoded here.
    public static String f(String value) {
        return value;
    }

    // The new screen slides in from the right.
    public static void c(Activity activity) {
        // This only takes effect right after startActivity or finish. The first animation is for
        // the entering screen, the second for the leaving one.
        activity.overridePendingTransition(R.anim.animate_slide_left_enter, R.anim.animate_slide_left_exit);
    }

    // The new screen slides in from the left.
    public static void d(Activity activity) {
        activity.overridePendingTransition(R.anim.animate_slide_right_enter, R.anim.animate_slide_right_exit);
    }
}
