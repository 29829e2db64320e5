package com.unity3d.mediation.reporting;

/**
 * Marker interface for diagnostic reporters.
 */
public interface Reporter {}
