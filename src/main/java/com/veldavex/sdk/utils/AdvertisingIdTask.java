/*
 * Fetches the device advertising id from Google Play services on a background thread, then on the
 * main thread caches a non-empty id in the static advertisingId, which AppUtils.fetchAdvertisingId
 * checks before starting another task.
 */
package com.veldavex.sdk.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.veldavex.sdk.ui.activity.ResultListener;

import java.io.IOException;

public final class AdvertisingIdTask extends AsyncTask<Void,Void,String> {
	public Context context;
	public IdCallback callback;
	public static String advertisingId = "";

	public AdvertisingIdTask(Context context, IdCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public final String doInBackground(Void... params) {
		// Execution on background thread
		try {
			AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
			// A null Info yields a null id, unlike the empty string returned when the lookup
			// throws.
			return adInfo != null ? adInfo.getId(): null;
		} catch (IOException | GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
			// Google Play services could not provide the id; an empty id is returned.
		}

		return "";
	}

	@Override
	public final void onPostExecute(String id) {
		// Null or empty ids never replace a cached id, but the callback still receives them.
		if(!TextUtils.isEmpty(id)) {
			advertisingId = id;
		}

		// The callback must implement ResultListener, or the cast throws ClassCastException.
		if(callback != null)((ResultListener) callback).onAdvertisingIdReceived(id);
	}

	/**
	 * Marker type for receivers of the resolved advertising id.
	 */
	public interface IdCallback {
	}
}
