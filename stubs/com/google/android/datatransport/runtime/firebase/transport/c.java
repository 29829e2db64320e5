package com.google.android.datatransport.runtime.firebase.transport;

/**
 * Stand-in for Google's transport runtime client metrics (obfuscated name); a is why events were
 * dropped.
 */
public final class c {

    public enum a {
        INVALID_PAYLOD
    }
}
