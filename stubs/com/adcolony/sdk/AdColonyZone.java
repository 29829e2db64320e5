package com.adcolony.sdk;

/**
 * Stand-in for AdColony's zone: it knows its id.
 */
public final class AdColonyZone {
    private final String zoneId;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }
}
