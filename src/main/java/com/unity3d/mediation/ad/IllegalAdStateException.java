package com.unity3d.mediation.ad;

import com.unity3d.mediation.AdState;

import kotlin.jvm.internal.Intrinsics;

/**
 * An exception thrown when an Ad's state is not correct for a certain action.
 *
 * <p>It carries the current {@link AdState} state.
 */
public final class IllegalAdStateException extends IllegalStateException {
	/**
	 * The state the ad was in when the rejected action was attempted.
	 */
	public final AdState state;

	public IllegalAdStateException(AdState state, String msg) {
		super(msg);

		this.state = state;

		// The message is kept in a separate field so that equals, hashCode and toString can use
		// it.
		this.message = msg;
	}

	public final String message;

	@Override
	public final String toString() {
		return "IllegalAdStateException(state=" + this.state + ", msg=" + this.message + ')';
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof IllegalAdStateException)) return false;

		IllegalAdStateException otherObj = (IllegalAdStateException) other;
		// Two exceptions are equal when both the state and the message match; the stack trace and
		// the cause are ignored.
		if (state != otherObj.state) return false;
		return Intrinsics.areEqual(message, otherObj.message);
	}

	@Override
	public final int hashCode() {
		// Throws NullPointerException when the message or the state is null.
		return message.hashCode() + state.hashCode() * 31;
	}
}
