package com.unity3d.mediation;

import android.app.Activity;
import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

/// <summary>
/// <para>
/// The <c>ActivityTracker</c> class holds the current Activity of the application.
/// </para>
/// <para>
/// This class keeps an <c>AtomicReference</c> for the current Activity and registers 
/// Activity lifecycle callbacks on the application. It implements the <c>ActivityHolder</c> interface.
/// </para>
/// </summary>

public final class ActivityTracker implements ActivityHolder {
	/**
	 * Holds the current Activity; it is empty until the lifecycle callbacks registered in the
	 * constructor set it.
	 */
	public final AtomicReference<Activity> currentActivity;

	public ActivityTracker(Application application) {
		this.currentActivity = new AtomicReference<>();

		// Callbacks are registered for the life of the application and are never unregistered
		// here.
		application.registerActivityLifecycleCallbacks(new CurrentActivityCallbacks(this));
	}
}
