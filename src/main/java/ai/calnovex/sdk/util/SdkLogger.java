/*
 * Logging and runtime checks for the SDK, gated by the static debugEnabled flag. The flag silences
 * all three log methods while false and also decides whether checkMainThread throws. logFormatted
 * expands "{}" placeholders itself before handing the text to j5.a. checkPermission combines the
 * context's permission check with an app-op check. The instance serves as a Gson ObjectConstructor
 * that yields ConcurrentHashMap instances.
 */
package ai.calnovex.sdk.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.os.Looper;

import androidx.core.app.AppOpsManagerCompat;
import androidx.core.util.ObjectsCompat;

import com.google.android.gms.common.internal.Objects;
import com.google.gson.internal.ObjectConstructor;
import com.tapjoy.internal.a5;
import com.tapjoy.internal.j5;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class SdkLogger implements ObjectConstructor {
    /**
     * False by default; while false every log call returns at once and checkMainThread never
     * throws.
     */
    public static boolean debugEnabled;
    public static SdkLogger current;
    public static final SdkLogger instance = new SdkLogger();

    public static void logInfo(String message) {
        if (debugEnabled) j5.a(4, message, (Throwable) null);
    }

    public static void logError(String message) {
        if (debugEnabled) j5.a(6, message, (Throwable) null);
    }

    // Replaces each "{}" in the pattern with the next argument; "\{}" is kept as a literal brace.
    public static void logFormatted(String pattern, Object... arguments) {
        if (!debugEnabled) return;
        // A trailing Throwable is taken as the candidate throwable, but it is still counted as an
        // argument and can fill a placeholder.
        Throwable throwable = null;
        if (arguments.length != 0) {
            Object lastArgument = arguments[arguments.length - 1];
            if (lastArgument instanceof Throwable) {
                throwable = (Throwable) lastArgument;
            }
        }

        StringBuffer buffer = new StringBuffer(pattern.length() + 50);
        int lastIndex = 0;
        a5 formatted = null;

        int placeholderIndex;
        int index;
        // Each pass matches one argument to the next "{}" after lastIndex. For pattern "x={} y={}"
        // with arguments 1 and 2, the first pass appends "x=" and then argument 1 through
        // androidx.appcompat.c.c, and the second pass appends " y=" and argument 2.
        for (index = 0; index < arguments.length; ++index) {
            placeholderIndex = pattern.indexOf("{}", lastIndex);
            // When there are more arguments than placeholders, the text so far plus the rest of
            // the pattern is logged with the trailing Throwable, if any. A pattern with no "{}" at
            // all is passed through unchanged.
            if (placeholderIndex == -1) {
                if (lastIndex == 0) {
                    formatted = new a5(pattern, arguments, throwable);
                    break;
                }

                buffer.append(pattern.substring(lastIndex, pattern.length()));
                formatted = new a5(buffer.toString(), arguments, throwable);
                break;
            }

            boolean escaped = placeholderIndex != 0 && pattern.charAt(placeholderIndex - 1) == '\\';
            boolean doubleEscaped = placeholderIndex >= 2 && pattern.charAt(placeholderIndex - 2) == '\\';
            if (escaped) {
                if (doubleEscaped) {
                    // With two backslashes before "{}", one backslash is kept and the argument is
                    // still substituted in place of the placeholder.
                    buffer.append(pattern.substring(lastIndex, placeholderIndex - 1));
                    androidx.appcompat.c.c(buffer, arguments[index], new HashMap());
                    lastIndex = placeholderIndex + 2;
                } else {
                    // No argument is consumed here, because the decrement cancels the loop's
                    // increment. lastIndex is left on the '}', so it is copied with the following
                    // text and the output reads as a literal "{}".
                    --index;
                    buffer.append(pattern.substring(lastIndex, placeholderIndex - 1));
                    buffer.append('{');
                    lastIndex = placeholderIndex + 1;
                }
            } else {
                buffer.append(pattern.substring(lastIndex, placeholderIndex));
                androidx.appcompat.c.c(buffer, arguments[index], new HashMap());
                lastIndex = placeholderIndex + 2;
            }
        }

        // After a full pass index equals arguments.length, so the rest of the pattern, including
        // any unused "{}", is copied and logged without the throwable.
        if (formatted == null) {
            buffer.append(pattern.substring(lastIndex, pattern.length()));
            if (index < arguments.length - 1) {
                formatted = new a5(buffer.toString(), arguments, throwable);
            } else {
                formatted = new a5(buffer.toString(), arguments, (Throwable) null);
            }
        }
        // Formatted messages always go to j5.a at level 6, using the built a5's a and b fields.
        j5.a(6, formatted.a, formatted.b);
    }

    /**
     * Returns whether the caller runs on the main looper's thread. Off that thread it logs and
     * throws IllegalStateException only when debugEnabled is set; otherwise it simply returns
     * false.
     */
    public static boolean checkMainThread(String methodName) {
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();
        String message = BundleFactory.concat(methodName, ": Must be called on the main/ui thread");
        if (debugEnabled && !isMainThread) {
            logError(message);
            throw new IllegalStateException(message);
        } else {
            return isMainThread;
        }
    }

    /**
     * Returns 0 when the permission is granted. It returns -1 when the context denies the
     * permission or no package is found for the uid, and -2 when the permission's app op is not
     * allowed.
     */
    public static int checkPermission(Context context, String permission) {
        int currentPid = android.os.Process.myPid();
        int currentUid = android.os.Process.myUid();
        String currentPackageName = context.getPackageName();
        int result = -1;
        if (context.checkPermission(permission, currentPid, currentUid) != -1) {
            int sdkInt = Build.VERSION.SDK_INT;
            String op;
            // Before API 23 no op is looked up, so a permission the context grants yields 0
            // directly; a permission with no mapped op is settled the same way.
            if (sdkInt >= 23) {
                op = AppOpsManagerCompat.permissionToOp(permission);
            } else {
                op = null;
            }

            if (op != null) {
                // A missing package name falls back to the first package registered for this uid;
                // with none, -1 is returned.
                if (currentPackageName == null) {
                    String[] packages = context.getPackageManager().getPackagesForUid(currentUid);
                    if (packages == null || packages.length <= 0) {
                        return result;
                    }

                    currentPackageName = packages[0];
                }

                int ownUid = android.os.Process.myUid();
                String ownPackageName = context.getPackageName();
                int opResult;
                // For the app's own package on API 29 and up, the op must pass for the Binder
                // calling uid and then for this uid with the op package name. A nonzero first
                // result skips the second check.
                if (ownUid == currentUid && ObjectsCompat.equals(ownPackageName, currentPackageName)) {
                    if (sdkInt >= 29) {
                        AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                        int callingUID = Binder.getCallingUid();
                        opResult = appOpsManager.checkOpNoThrow(op, callingUID, currentPackageName);
                        if (opResult == 0) {
                            opResult = appOpsManager.checkOpNoThrow(op, currentUid, context.getOpPackageName());
                        }
                    } else {
                        opResult = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, currentPackageName);
                    }
                } else {
                    opResult = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, currentPackageName);
                }

                if (opResult != 0) {
                    return -2;
                }
            }
            result = 0;
        }

        return result;
    }

    /**
     * A null array counts as empty and gives false. Elements are compared with Objects.equal rather than ==.
     */
    public static boolean containsElement(Object[] array, Object element) {
        int length;
        if (array != null) {
            length = array.length;
        } else {
            length = 0;
        }

        int index = 0;

        boolean found;
        while (true) {
            found = false;
            if (index >= length) {
                break;
            }

            if (!Objects.equal(array[index], element)) {
                ++index;
            } else if (index >= 0) {
                found = true;
                break;
            } else {
                break;
            }
        }

        return found;
    }

    /**
     * Gson calls this each time it needs a map instance, so every call returns a new
     * ConcurrentHashMap.
     */
    @Override
    public Object construct() {
        return new ConcurrentHashMap();
    }
}
