/*
 * Base for event helpers: stamps each event with System.currentTimeMillis() and forwards it to
 * d.b().
 */
package com.ironsource.mediationsdk.adunit.b;

import java.util.Map;

public abstract class f {

    public final d a;

    public f(d manager){
        this.a = manager;
    }

    public final void a(b eventKey, Map<String, Object> data) {
        a.b(eventKey, data, System.currentTimeMillis());
    }

}
