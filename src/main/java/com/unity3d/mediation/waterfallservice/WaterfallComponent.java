package com.unity3d.mediation.waterfallservice;

// Marker interface for waterfall components.
public interface WaterfallComponent { }
