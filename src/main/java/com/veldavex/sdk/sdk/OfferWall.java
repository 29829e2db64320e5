package com.veldavex.sdk.sdk;

import android.app.Activity;
import android.content.Intent;

import com.veldavex.sdk.ui.activity.OfferWallActivity;
import com.veldavex.sdk.utils.AppUtils;

/**
 * The offer-wall SDK: opens the wall over the host's screen with the settings in OfferWallSettings.
 */
public final class OfferWall {
	public static OfferWall instance;
	public com.veldavex.sdk.interfaces.OfferWallListener listener;

	public static synchronized OfferWall getInstance() {
		if (instance == null) {
			instance = new OfferWall();
		}
		return instance;
	}

	/**
	 * The image loader is set up before the wall opens, because each offer row asks ImageLoader
	 * for its image.
	 */
	public final void show(Activity activity) {
		AppUtils.initImageLoader(activity.getApplicationContext());
		activity.startActivity(new Intent(activity, OfferWallActivity.class));
	}
}
