package com.adcolony.sdk;

/**
 * Stand-in for AdColony's interstitial listener: a request is filled or not filled, and a filled
 * ad may expire or open.
 */
public abstract class AdColonyInterstitialListener {
    public abstract void onRequestFilled(AdColonyInterstitial ad);

    public abstract void onRequestNotFilled(AdColonyZone zone);

    public abstract void onExpiring(AdColonyInterstitial ad);

    public abstract void onOpened(AdColonyInterstitial ad);
}
