package com.veldavex.sdk.sdk;

import android.app.Activity;
import android.content.Intent;

import com.veldavex.sdk.ui.activity.OfferWallActivity;
import com.veldavex.sdk.utils.AppUtils;

/**
 * The offer-wall SDK: opens the wall over the host's screen with the settings in com.veldavex.sdk.a.
 */
public final class a {
	public static a instance;
	public com.veldavex.sdk.interfaces.a a_5;

	public static synchronized a b() {
		if (instance == null) {
			instance = new a();
		}
		return instance;
	}

	public final void a(Activity activity) {
		AppUtils.initImageLoader(activity.getApplicationContext());
		activity.startActivity(new Intent(activity, OfferWallActivity.class));
	}
}
