package com.pollfish.internal;

/**
 * Stand-in for the survey SDK's survey state (obfuscated name); a new session starts empty.
 */
public final class i {
    public i(Object a, Object b, Object c, Object d, Object e, Object f, Object g) {
    }
}
