package com.branefen.stjob.utils;

/**
 * App-wide settings held in statics: the server key that App sets at start, and the values that
 * Splash copies from the backend's settings.
 */
public final class AdConfig {
    public static String serverKey = "";
}
