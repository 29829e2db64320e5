/*
 * Guards an ad unit's lifecycle with an atomic state that starts at UNLOADED. load allows only
 * UNLOADED to LOADING and show only LOADED to SHOWING, each by a single compareAndSet, so of two
 * racing calls only one succeeds. A refused move logs a warning whose text depends on the current
 * state and throws IllegalAdStateException carrying that state; every other move is made through
 * setState.
 */
package com.unity3d.mediation.ad;

import com.unity3d.mediation.utilities.MediationLogger;

import com.unity3d.mediation.AdState;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * The {@code AdUnit} class defines the lifecycle rules of a LevelPlay Ad Unit.
 *
 * <p>An adUnitId is required.
 */
public final class AdUnit {
	public final String adUnitId;
	public final AtomicReference<AdState> state;

	public final AdState getState() {
		return state.get();
	}

	/**
	 * No transition rules apply here, unlike load and show; any state can be written from any
	 * state.
	 */
	public final void setState(AdState state) {
		this.state.set(state);
	}

	public AdUnit(String adUnitId) {
		this.adUnitId = adUnitId;
		this.state = new AtomicReference<>(AdState.UNLOADED);
	}

	/**
	 * Changes the state to LOADING for this AdUnit object.
	 */
	public final void load() throws IllegalAdStateException {
		if (!state.compareAndSet(AdState.UNLOADED, AdState.LOADING)) {
			String baseErrorMessage = Intrinsics.stringPlus("AdUnit with adUnitId: ", adUnitId);

			// Read again after the failed compareAndSet, so the message and exception reflect the
			// value at this moment, which may already differ from the one that made the swap fail.
			AdState currentState = state.get();

			String errorMessage;

			if (currentState == AdState.LOADING) {
				errorMessage = ai.calnovex.sdk.data.model.ConfigStrings.newBuilder("You cannot call load on a currently loading ad. ", baseErrorMessage).append(" is currently being loaded.").toString();
			} else if (currentState == AdState.SHOWING) {
				errorMessage = ai.calnovex.sdk.data.model.ConfigStrings.newBuilder("You cannot call load on a currently showing ad. ", baseErrorMessage).append(" is currently showing.").toString();
			} else {
				// E.g. a LOADED unit with id abc gives "AdUnit with adUnitId: abc has already
				// loaded."; any other remaining state gives "... cannot be loaded".
				errorMessage = Intrinsics.stringPlus(baseErrorMessage, currentState == AdState.LOADED ? " has already loaded." : " cannot be loaded");
			}

			MediationLogger.warn(errorMessage);

			throw new IllegalAdStateException(currentState, errorMessage);
		}
	}

	/**
	 * Changes state to SHOWING for this AdUnit object.
	 */
	public final void show() throws IllegalAdStateException {
		if (!state.compareAndSet(AdState.LOADED, AdState.SHOWING)) {
			String baseErrorMessage = Intrinsics.stringPlus("Ad with adUnitId: ", adUnitId);

			AdState currentState = state.get();

			String errorMessage;
			if (currentState == AdState.LOADING) {
				errorMessage = ai.calnovex.sdk.data.model.ConfigStrings.newBuilder("Cannot show a loading ad unit. ", baseErrorMessage).append(" is currently loading.").toString();
			} else if (currentState == AdState.SHOWING) {
				errorMessage = Intrinsics.stringPlus(baseErrorMessage, " is already showing. You cannot call show on it again.");
			} else if (currentState == AdState.UNLOADED) {
				errorMessage = ai.calnovex.sdk.data.model.ConfigStrings.newBuilder("Must load AdUnit before showing. ", baseErrorMessage).append(" is currently not loaded.").toString();
			} else {
				errorMessage = Intrinsics.stringPlus(baseErrorMessage, " cannot be shown");
			}

			MediationLogger.warn(errorMessage);

			throw new IllegalAdStateException(currentState, errorMessage);
		}
	}
}
