package com.google.firebase.messaging;

/**
 * Stand-in for Firebase messaging, which no registry serves; g tells whether auto-init is on.
 */
public final class FirebaseMessaging {
    public final AutoInit g = () -> false;

    public interface AutoInit {
        boolean b();
    }
}
