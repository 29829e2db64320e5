package androidx.appcompat.content.res;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.r0;
import androidx.core.content.res.b;
import androidx.core.content.res.f;

import java.util.WeakHashMap;

@SuppressLint({"RestrictedAPI"})
public final class a {

    // Returns a ColorStateList for the context's theme. It reuses a cached entry keyed by
    // resources and theme when that entry still matches.
    public static ColorStateList a(Context context, int resourceId) {
        Object contextCompatState = androidx.core.content.a.a_5;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ThreadLocal<TypedValue> typedValueCache = f.a;
        f.d key = new f.d(resources, theme);
        synchronized (f.c_3) {
            SparseArray<f.c> entries = f.b_4.get(key);
            ColorStateList cached;
            if (entries != null && entries.size() > 0) {
                f.c entry = entries.get(resourceId);
                if (entry != null) {
                    // An entry is reused only if the configuration and the theme hash match, with
                    // hash 0 standing for no theme. A stale entry is evicted.
                    if (entry.b.equals(resources.getConfiguration()) && (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())) {
                        cached = entry.a;
                    } else {
                        entries.remove(resourceId);
                        cached = null;
                    }
                } else {
                    cached = null;
                }
            } else {
                cached = null;
            }

            if (cached != null) {
                return cached;
            }
        }

        // One TypedValue is reused per thread so that lookups do not allocate.
        TypedValue value = typedValueCache.get();
        if (value == null) {
            value = new TypedValue();
            typedValueCache.set(value);
        }

        resources.getValue(resourceId, value, true);
        ColorStateList inflated = null;
        // Types 28 to 31 are plain color integers, so only other types are parsed as a color state
        // list XML.
        if (value.type < 28 || value.type > 31) {
            XmlResourceParser parser = resources.getXml(resourceId);
            try {
                inflated = b.a(resources, parser, theme);
            } catch (Exception e) {
                // A failed inflation leaves inflated null, so the framework call below handles it.
                Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }

        if (inflated != null) {
            synchronized (f.c_3) {
                WeakHashMap<f.d, SparseArray<f.c>> cache = f.b_4;
                SparseArray<f.c> entries = cache.get(key);
                if (entries == null) {
                    entries = new SparseArray<>();
                    cache.put(key, entries);
                }

                entries.append(resourceId, new f.c(inflated, key.a.getConfiguration(), theme));
                return inflated;
            }
        } else if (Build.VERSION.SDK_INT >= 23) {
            return f.b.b(resources, resourceId, theme);
        } else {
            return resources.getColorStateList(resourceId);
        }
    }

    public static Drawable b(Context context, int resourceId) {
        r0 resourceManager = r0.d();
        return resourceManager.f(context, resourceId);
    }
}
