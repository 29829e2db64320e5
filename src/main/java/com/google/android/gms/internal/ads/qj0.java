package com.google.android.gms.internal.ads;

import java.util.UUID;

/**
 * The mediation SDK's session (the obfuscator put it under this name): d is the mediation session
 * id, new each process.
 */
public final class qj0 {
    public final Object d = UUID.randomUUID().toString();
}
