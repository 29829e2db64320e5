package com.veldavex.sdk.interfaces;

/**
 * Listener of the offer wall that the host hands to the SDK.
 */
public interface OfferWallListener {
}
