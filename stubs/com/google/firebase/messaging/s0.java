package com.google.firebase.messaging;

/**
 * Stand-in for Firebase messaging's topic sync (obfuscated name), which no registry serves; a is
 * a pending operation.
 */
public final class s0 {

    public interface a {
        void a();
    }
}
