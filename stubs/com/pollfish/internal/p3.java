package com.pollfish.internal;

/**
 * Stand-in for a survey SDK holder (obfuscated name): keeps the parameters it is given until it is
 * reset or stopped.
 */
public final class p3 {
    public b3 params;
    public Object observer;

    public void a(b3 params) {
        this.params = params;
    }

    public void a(Object observer) {
        this.observer = observer;
    }

    public void a_6() {
        params = null;
    }

    public void o() {
        observer = null;
    }

    // Starts the survey request of the shared instance.
    public void i() {
        com.pollfish.c.start();
    }

    public p3 e() {
        return this;
    }

    public void d(Object observer) {
        if (this.observer == observer) {
            this.observer = null;
        }
    }
}
