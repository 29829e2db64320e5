package com.unity3d.mediation.ad;

import com.unity3d.mediation.errors.ShowError;

/**
 * Only show failures are reported through this interface.
 */
public interface ShowListener {

	/**
	 * Callback notifying that the ad failed to show.
	 *
	 * @param errorCode    The reason why the ad failed to show
	 * @param errorMessage A human-readable string describing the cause of the error
	 */
	void onShowFailed(ShowError errorCode, String errorMessage);

}
