/*
 * Abstract base declaring five abstract operations; the static helper a calls b with null on the
 * given instance and returns its g1 result.
 */
package androidx.arch.core.executor;

import android.graphics.Path;
import android.graphics.Typeface;

import com.pollfish.internal.g1;
import com.tapjoy.internal.p1;

public abstract class c {

    public static p1 c_3;

    public static g1 a(c executor) {
        return executor.b(null);
    }

    public abstract g1 b(Object value);

    public abstract Path c(float startX, float startY, float endX, float endY);

    public abstract void d(int value);

    public abstract void e(Typeface typeface, boolean flag);

    public abstract void f();
}
