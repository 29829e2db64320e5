package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.q;

/**
 * Stand-in for Google's transport runtime uploader (obfuscated name): c_3 its event store, i its
 * client-health recorder.
 */
public final class m {
    public final Store c_3 = context -> Boolean.FALSE;
    public final Recorder i = (count, reason, source) -> { };

    public interface Store {
        Object b0(q context);
    }

    public interface Recorder {
        void i(int count, com.google.android.datatransport.runtime.firebase.transport.c.a reason, String source);
    }
}
