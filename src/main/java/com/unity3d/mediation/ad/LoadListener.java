package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.LoadError;

/**
 * Receives the result of a single load request.
 */
public interface LoadListener {
	/**
	 * Callback notifying that the ad has been loaded.
	 */
	void onLoaded();

	/**
	 * Callback notifying that the ad failed to load.
	 *
	 * @param errorCode    The reason why the ad fetching failed
	 * @param errorMessage A human-readable string describing the cause of the error
	 */
	void onLoadFailed(LoadError errorCode, String errorMessage);
}
