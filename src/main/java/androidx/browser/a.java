/*
 * Static helpers that convert ad size lists, choose the package serving custom tabs, check
 * preconditions, read unsigned and fixed-point numbers from a ByteBuffer and retry a
 * compare-and-set. The static field c caches the package chosen by f once a non-null answer is
 * found. zza calls zzbK on the zzo it receives, and construct gives Gson a new ArrayList per call.
 */
package androidx.browser;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.overlay.zzo;
import com.google.android.gms.ads.internal.util.zzbb;
import com.google.android.gms.internal.ads.ay;
import com.google.android.gms.internal.ads.ho1;
import com.google.android.gms.internal.ads.k21;
import com.google.android.gms.internal.ads.mt0;
import com.google.android.play.core.assetpacks.i0;
import com.google.gson.internal.ObjectConstructor;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.internal.Intrinsics;

public class a implements zzbb, mt0, ObjectConstructor {
    /**
     * Holds the cached result of f. While it is null the lookup is repeated, so a search that
     * finds nothing runs again on the next call.
     */
    public static String c;
    public static final a d = new a();
    public static final ay e_3 = new ay(2);
    public static final k21 f = new k21(0);
    public static final a g = new a();
    public static final i0 h = new i0();
    public static final String[] j = new String[0];
    public static final String[] k = {"LDU"};

    /**
     * Each ho1 whose c flag is set becomes AdSize.FLUID, and every other one becomes an AdSize of
     * its a and b values, in list order; l converts the other way.
     */
    public static zzq e(Context context, List list) {
        ArrayList sizes = new ArrayList();
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            ho1 size = (ho1) iterator.next();
            if (size.c) {
                sizes.add(AdSize.FLUID);
            } else {
                sizes.add(new AdSize(size.a, size.b));
            }
        }

        return new zzq(context, (AdSize[]) sizes.toArray(new AdSize[sizes.size()]));
    }

    /**
     * Every activity that handles VIEW for an http URL is a candidate only if its package also
     * resolves the custom tabs service action.
     */
    public static String f(Context context) {
        if (a.c != null) {
            return a.c;
        }

        PackageManager pm = context.getPackageManager();
        Intent targetIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"));
        ResolveInfo defaultResolveInfo = pm.resolveActivity(targetIntent, 0);
        String defaultUserSelectedBrowserPkg = null;
        if (defaultResolveInfo != null) {
            defaultUserSelectedBrowserPkg = defaultResolveInfo.activityInfo.packageName;
        }
        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(targetIntent, 0);
        ArrayList<String> candidatesList = new ArrayList<>();

        Iterator<ResolveInfo> activityIterator = resolvedActivityList.iterator();

        while (activityIterator.hasNext()) {
            ResolveInfo resolveInfo = activityIterator.next();
            Intent intent = new Intent();
            intent.setAction("android.support.customtabs.action.CustomTabsService");
            intent.setPackage(resolveInfo.activityInfo.packageName);
            if (pm.resolveService(intent, 0) != null) {
                candidatesList.add(resolveInfo.activityInfo.packageName);
            }
        }

        // A single candidate wins outright. With several, the default handler is preferred, then
        // the four fixed package names below in the order listed.
        if (candidatesList.isEmpty()) {
            a.c = null;
        } else if (candidatesList.size() == 1) {
            a.c = (String) candidatesList.get(0);
        } else {
            if (!TextUtils.isEmpty(defaultUserSelectedBrowserPkg)) {
                // A default handler with specialized intent filters is not used as the custom tabs provider.
                boolean hasSpecializedHandler = false;
                try {
                    // Flag 64 is PackageManager.GET_RESOLVED_FILTER, needed so that each
                    // ResolveInfo carries its filter.
                    List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(targetIntent, 64);
                    if (handlers != null && handlers.size() != 0) {
                        for (ResolveInfo handler : handlers) {
                            IntentFilter filter = handler.filter;
                            if (filter != null && filter.countDataAuthorities() != 0 && filter.countDataPaths() != 0 && handler.activityInfo != null) {
                                hasSpecializedHandler = true;
                                break;
                            }
                        }
                    }
                } catch (RuntimeException exception) {
                    // A failure here leaves hasSpecializedHandler false, so the default can still
                    // be chosen.
                    Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
                }

                if (!hasSpecializedHandler && candidatesList.contains(defaultUserSelectedBrowserPkg)) {
                    a.c = defaultUserSelectedBrowserPkg;
                    return a.c;
                }
            }

            // If none of these packages is a candidate, c stays null and f returns null.
            if (candidatesList.contains("com.android.chrome")) {
                a.c = "com.android.chrome";
            } else if (candidatesList.contains("com.chrome.beta")) {
                a.c = "com.chrome.beta";
            } else if (candidatesList.contains("com.chrome.dev")) {
                a.c = "com.chrome.dev";
            } else if (candidatesList.contains("com.google.android.apps.chrome")) {
                a.c = "com.google.android.apps.chrome";
            }
        }

        return a.c;
    }

    /**
     * TextUtils.isEmpty treats null like an empty string, so both throw IllegalArgumentException.
     */
    public static String j(String value) {
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Rejects a map entry with a null key or value, and the message shows the other half, e.g.
     * "null value in entry: id=null".
     */
    public static void k(Object key, Object value) {
        if (key == null) {
            Objects.toString(value);
            StringBuilder message = new StringBuilder();
            message.append("null key in entry: null=");
            message.append(value);
            throw new NullPointerException(message.toString());
        } else if (value == null) {
            StringBuilder message = new StringBuilder();
            message.append("null value in entry: ");
            message.append(key);
            message.append("=null");
            throw new NullPointerException(message.toString());
        }
    }

    /**
     * Reads two unsigned 32-bit words in the buffer's order, high word first: words 1 and 2 give
     * 4294967298. A high word of 2^31 or more lands in the sign bit, so the method throws.
     */
    public static long q(ByteBuffer buffer) {
        long high = o(buffer) << 32;
        if (high >= 0L) {
            return o(buffer) + high;
        } else {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }
    }

    @Override
    public void zza(Object overlay) {
        ((zzo) overlay).zzbK();
    }

    /**
     * Adds exception as suppressed on throwable unless both are the same object, because
     * Throwable.addSuppressed rejects self-suppression.
     */
    public static final void a(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            throwable.addSuppressed(exception);
        }
    }

    public static String b(int position) {
        if (position == 1) {
            return "LEFT";
        } else if (position == 2) {
            return "RIGHT";
        } else {
            return "null";
        }
    }

    /**
     * Builds a signed 32-bit int from four bytes, most significant first whatever the buffer's
     * order, and divides it by 2^30. Bytes 40 00 00 00 give 1.0, and C0 00 00 00 give -1.0.
     */
    public static double c(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        int first = bytes[0];
        int second = bytes[1];
        int third = bytes[2];
        byte fourth = bytes[3];
        return ((double) ((first << 24 & -16777216 | second << 16 & 16711680 | third << 8 & '\uff00' | fourth & 255) & -1)) / 1.073741824E9;
    }

    /**
     * Returns value unchanged when it is zero or more; otherwise the message names the parameter,
     * e.g. "count cannot be negative but was: -1".
     */
    public static int d(int value, String name) {
        if (value >= 0) {
            return value;
        } else {
            StringBuilder message = new StringBuilder();
            message.append(name);
            message.append(" cannot be negative but was: ");
            message.append(value);
            throw new IllegalArgumentException(message.toString());
        }
    }

    /**
     * Valid indexes run from 0 to size - 1, so a size of 0 rejects every index.
     */
    public static void g(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException();
        }
    }

    /**
     * Retries only while the field still holds expected, treating such a failed compare-and-set as
     * spurious. Returns true on success and false once another value is stored.
     */
    public static boolean h(AtomicReferenceFieldUpdater updater, Object target, Object expected, Object update) {
        do {
            boolean updated = false;
            if (updater.compareAndSet(target, expected, update)) {
                updated = true;
            } else if (updater.get(target) != expected) {
                updated = false;
            } else {
                continue;
            }

            if (updated) {
                return true;
            }
        } while (updater.get(target) == expected);

        return false;
    }

    /**
     * Uses the same byte assembly as c but divides by 65536: bytes 00 01 80 00 give 98304 / 65536
     * = 1.5.
     */
    public static double i(ByteBuffer buffer) {
        byte[] bytes = new byte[4];
        buffer.get(bytes);
        int first = bytes[0];
        int second = bytes[1];
        int third = bytes[2];
        byte fourth = bytes[3];
        return (double) (first << 24 & -16777216 | second << 16 & 16711680 | third << 8 & '\uff00' | fourth & 255) / 65536.0;
    }

    /**
     * A fluid size maps to ho1(-3, 0, true); any other maps to its zze and zzb_2 values with the
     * flag cleared.
     */
    public static ho1 l(zzq adSize) {
        return adSize.zzi ? new ho1(-3, 0, true) : new ho1(adSize.zze, adSize.zzb_2, false);
    }

    /**
     * m and n throw IllegalArgumentException, while p and r throw IllegalStateException; n and r
     * use the message object as the exception text.
     */
    public static void m(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void n(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException((String) message);
        }
    }

    /**
     * Widens getInt to an unsigned value by adding 2^32 to negatives, so -1 becomes 4294967295.
     */
    public static long o(ByteBuffer buffer) {
        long value = (long) buffer.getInt();
        if (value < 0L) {
            value += 4294967296L;
        }

        return value;
    }

    public static void p(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void r(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalStateException((String) message);
        }
    }

    /**
     * Gson creates collections through this, so each call returns a new empty ArrayList.
     */
    @Override
    public Object construct() {
        return new ArrayList();
    }
}
