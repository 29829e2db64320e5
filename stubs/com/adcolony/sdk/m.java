package com.adcolony.sdk;

/**
 * Stand-in for AdColony's zone (obfuscated name): a_5 holds the zone id, b reads it.
 */
public final class m {
    public final String a_5;

    m(String zoneId) {
        this.a_5 = zoneId;
    }

    public String b(String zoneId) {
        return zoneId;
    }
}
