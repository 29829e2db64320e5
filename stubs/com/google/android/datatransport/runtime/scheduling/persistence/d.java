package com.google.android.datatransport.runtime.scheduling.persistence;

/**
 * Stand-in for Google's transport runtime client-health store (obfuscated name); l reads it.
 */
public interface d {
    Object l();
}
