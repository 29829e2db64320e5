/*
 * Marker interface declaring no methods.
 */
package com.unity3d.mediation;

public interface AdViewMarker {
}
