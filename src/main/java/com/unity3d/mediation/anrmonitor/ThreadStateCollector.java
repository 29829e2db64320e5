package com.unity3d.mediation.anrmonitor;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Collects what an ANR report carries about the blocked main thread: its state and where it is.
 */
public final class ThreadStateCollector {

    public final Map<String, String> collect() {
        Thread main = Looper.getMainLooper().getThread();
        Map<String, String> tags = new HashMap<>();
        tags.put("MAIN_THREAD_STATE", main.getState().name());
        StackTraceElement[] stack = main.getStackTrace();
        // stack[0] is the innermost frame. An empty stack gives an empty string.
        tags.put("MAIN_THREAD_TOP", stack.length > 0 ? stack[0].toString() : "");
        return tags;
    }
}
