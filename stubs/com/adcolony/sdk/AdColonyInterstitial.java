package com.adcolony.sdk;

/**
 * Stand-in for AdColony's interstitial: show() tells the listener it opened.
 */
public final class AdColonyInterstitial {
    public final String zoneId;
    private final AdColonyInterstitialListener listener;
    public int shown;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    /**
     * Shows again on every call; AdColony refuses a second show of one ad.
     */
    public boolean show() {
        shown++;
        listener.onOpened(this);
        return true;
    }
}
