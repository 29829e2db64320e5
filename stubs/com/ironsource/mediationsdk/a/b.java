package com.ironsource.mediationsdk.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IronSource SDK's event sink (obfuscated name), which is not served: it keeps the
 * events it is given, and sends none.
 */
public abstract class b {
    public final List<c> events = new ArrayList<>();

    public void b(c event) {
        events.add(event);
    }
}
