/*
 * Reports init start, and init end with its duration; both keys have only mediation ids in d's
 * tables, so provider mode drops them.
 */
package com.ironsource.mediationsdk.adunit.b;

import java.util.HashMap;
import java.util.Map;

public final class g extends f {

    public g(d manager) {
        super(manager);
    }

    public final void a() {
        a(b.INIT_STARTED, null);
    }

    public final void a(long initDuration) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("duration", initDuration);

        a(b.INIT_ENDED, payload);
    }
}
