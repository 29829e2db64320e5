package com.google.android.datatransport.runtime.synchronization;

/**
 * Stand-in for Google's transport runtime guard (obfuscated name); a is a critical section.
 */
public final class b {

    public interface a {
        Object j();
    }
}
