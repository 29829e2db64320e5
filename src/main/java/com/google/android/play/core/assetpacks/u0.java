package com.google.android.play.core.assetpacks;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The mediation SDK's game information (the obfuscator put it under this name): a_5 the game id
 * the SDK was initialized with, c_3 the session id.
 */
public final class u0 {
    public final AtomicReference<String> a_5 = new AtomicReference<>("");
    public final AtomicReference<String> c_3 = new AtomicReference<>(UUID.randomUUID().toString());

    public final String b() {
        return a_5.get();
    }
}
