package androidx.constraintlayout.widget;

import com.pollfish.internal.f2;
import com.pollfish.internal.p3;
import com.pollfish.internal.r3;

/**
 * Stand-in for the survey SDK's statics (obfuscated name): the display size, the listeners and the
 * shared state of the next session.
 */
public final class h {
    public static r3 i;
    public static p3 j;
    public static f2 k;
}
