package com.pollfish.internal;

/**
 * Stand-in for a survey SDK type (obfuscated name) that the merged executor class returns.
 */
public final class g1 {
}
