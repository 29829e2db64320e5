package com.veldavex.sdk.ui.activity;

import com.veldavex.sdk.utils.AdvertisingIdTask;

/**
 * Receives the advertising id that AppUtils.fetchAdvertisingId resolves.
 */
public interface ResultListener extends AdvertisingIdTask.IdCallback {
	/**
	 * id may be null, in which case the request sends an empty advertising_id.
	 */
	void onAdvertisingIdReceived(String id);
}
