package com.pollfish;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pollfish.builder.a;
import com.pollfish.internal.d3;
import com.pollfish.internal.i;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the survey SDK (obfuscated name), which is not served: one instance per process
 * (d_3) tells the activity it is bound to whether a survey came, and a(c) shows it. Surveys come
 * while {@link #available} is true; a test may turn it off.
 */
public final class c {
    public static c d_3;
    public static boolean available = true;
    public WeakReference<Activity> a_5;
    public i b_4;
    public final d3 c = new d3();
    // The survey session's settings: API key, user id and e-mail, flags.
    public final a params;

    public c(a params, Activity activity) {
        this.params = params;
        a_5 = new WeakReference<>(activity);
    }

    // Shows the survey received: it opens and, once answered, closes.
    public static void a(c pollfish) {
        Activity activity = pollfish.a_5.get();
        if (activity == null) {
            throw new IllegalArgumentException("No activity to show the survey on");
        }
        ((com.pollfish.callback.b) activity).b();
        ((com.pollfish.callback.a) activity).a();
    }

    // Asks for a survey for the bound activity; the answer comes on the main thread.
    public static void start() {
        Activity activity = d_3.a_5.get();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (available) {
                ((com.pollfish.callback.e) activity).d();
            } else {
                ((com.pollfish.callback.d) activity).c();
            }
        });
    }
}
