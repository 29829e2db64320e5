package com.pollfish.internal;

/**
 * Stand-in for the survey SDK's shared state (obfuscated name).
 */
public final class f2 {
}
