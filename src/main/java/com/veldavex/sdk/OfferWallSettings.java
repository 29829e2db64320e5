package com.veldavex.sdk;

/**
 * Settings of the offer wall: the publisher's app id and secret key, and the user the offers are
 * for.
 */
public final class OfferWallSettings {
	public static OfferWallSettings instance;
	public String appId;
	public String secretKey;
	public String userId;

	/**
	 * The instance is created on the first call; its fields stay null until the host sets them.
	 */
	public static synchronized OfferWallSettings getInstance() {
		if (instance == null) {
			instance = new OfferWallSettings();
		}
		return instance;
	}
}
