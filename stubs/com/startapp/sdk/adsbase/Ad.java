package com.startapp.sdk.adsbase;

/**
 * Stand-in for StartApp's ad; errorMessage tells why a load failed.
 */
public class Ad {
    public String errorMessage;
}
