package com.google.android.datatransport.runtime;

/**
 * Stand-in for Google's transport runtime transport context (obfuscated name), which no registry
 * serves.
 */
public final class q {
    public final String backendName;

    public q(String backendName) {
        this.backendName = backendName;
    }
}
