/*
 * Marker interface with no methods; ActivityStateMonitor casts its holder to ActivityTracker.
 */
package com.unity3d.mediation;

public interface ActivityHolder {
}
