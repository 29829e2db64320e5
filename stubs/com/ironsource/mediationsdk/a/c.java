package com.ironsource.mediationsdk.a;

import org.json.JSONObject;

/**
 * Stand-in for the IronSource SDK's event (obfuscated name), which is not served: id, time and data.
 */
public final class c {
    public final int id;
    public final long timestamp;
    public final JSONObject data;

    public c(int id, long timestamp, JSONObject data) {
        this.id = id;
        this.timestamp = timestamp;
        this.data = data;
    }
}
