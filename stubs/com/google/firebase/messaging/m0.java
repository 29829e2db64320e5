package com.google.firebase.messaging;

/**
 * Stand-in for Firebase messaging's topics subscriber (obfuscated name): h its store, g whether a
 * sync runs, g(delay) starts one.
 */
public final class m0 {
    public final Store h = () -> null;
    public boolean g;

    public interface Store {
        Object a();
    }

    public final void g(long delay) {
        g = true;
    }
}
