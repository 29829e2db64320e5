/*
 * Resource lookups that resolve a colour state list against a context's theme and fetch drawables
 * through the shared ResourceManagerInternal. The colour path tries XML inflation first and falls
 * back to the framework, reusing one TypedValue per thread.
 */
package androidx.appcompat.content.res;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.res.ColorStateListInflaterCompat;

@SuppressLint({"RestrictedAPI"})
public final class a {
    // Each thread gets its own TypedValue, created lazily and overwritten on each lookup, so
    // concurrent callers never share one.
    public static final ThreadLocal<TypedValue> TYPED_VALUES = new ThreadLocal<>();

    // Returns a ColorStateList for the context's theme.
    public static ColorStateList a(Context context, int resourceId) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThreadLocal<TypedValue> typedValueCache = TYPED_VALUES;

        TypedValue value = typedValueCache.get();
        if (value == null) {
            value = new TypedValue();
            typedValueCache.set(value);
        }

        // Resolving references exposes the final type. Types 28 to 31 are TypedValue's
        // colour-integer types, which have no XML to inflate and go straight to the framework
        // call.
        resources.getValue(resourceId, value, true);
        ColorStateList inflated = null;
        if (value.type < 28 || value.type > 31) {
            XmlResourceParser parser = resources.getXml(resourceId);
            try {
                inflated = ColorStateListInflaterCompat.createFromXml(resources, parser, theme);
            } catch (Exception e) {
                // An inflation failure is only logged, and the framework call below then handles
                // the resource.
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }

        if (inflated != null) {
            return inflated;
        } else if (Build.VERSION.SDK_INT >= 23) {
            return resources.getColorStateList(resourceId, theme);
        } else {
            return resources.getColorStateList(resourceId);
        }
    }

    public static Drawable b(Context context, int resourceId) {
        ResourceManagerInternal resourceManager = ResourceManagerInternal.get();
        return resourceManager.getDrawable(context, resourceId);
    }
}
