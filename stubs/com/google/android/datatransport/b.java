package com.google.android.datatransport;

/**
 * Stand-in for Google's transport runtime encoding (obfuscated name), which no registry serves.
 */
public final class b {
    public final String name;

    public b(String name) {
        this.name = name;
    }
}
