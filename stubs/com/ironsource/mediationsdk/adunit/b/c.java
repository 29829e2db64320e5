package com.ironsource.mediationsdk.adunit.b;

import java.util.Map;

/**
 * Stand-in for the IronSource SDK's provider of event parameters (obfuscated name), which is not
 * served.
 */
public interface c {
    Map<String, Object> a(b eventKey);
}
