package com.tapjoy.internal;

/**
 * Stand-in for a Tapjoy SDK type (obfuscated name) that the merged executor class holds.
 */
public final class p1 {
}
