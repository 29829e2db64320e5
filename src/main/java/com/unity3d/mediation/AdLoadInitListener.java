package com.unity3d.mediation;

import com.unity3d.mediation.ad.LoadListener;
import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.SdkInitializationError;

/**
 * Listener to wrap the {@link LoadListener} as the initialization callback.
 *
 * <p>onInitializationComplete starts the loading process.
 * onInitializationFailed calls onLoadFailed (SDK_NOT_INITIALIZED) for the load call that occurred before initialization finished.
 */
public final class AdLoadInitListener implements IInitializationListener {
	public final AbstractAdUnit adLoader;
	public final LoadListener loadListener;

	/**
	 * Wraps a load call made before initialization so it can be finished once initialization ends.
	 */
	public AdLoadInitListener(AbstractAdUnit adLoader, LoadListener loadListener) {
		this.adLoader = adLoader;
		this.loadListener = loadListener;
	}

	@Override
	public final void onInitializationComplete() {
		// Initialization succeeded, so the deferred load now runs with the original listener.
		adLoader.load(loadListener);
	}

	@Override
	public final void onInitializationFailed(SdkInitializationError errorCode, String message) {
		// Every initialization failure maps to SDK_NOT_INITIALIZED; the SDK error code is not
		// passed on, only the message.
		loadListener.onLoadFailed(LoadError.SDK_NOT_INITIALIZED, message);
	}
}
