/*
 * Reports a load failure to a listener with the fixed message "No line item filled!", whatever the
 * error code is. AdLoadCallback posts it on the UI thread.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.ad.LoadListener;
import com.unity3d.mediation.errors.LoadError;

public final class LoadFailureRunnable implements Runnable {

    public final LoadListener ad;
    public final LoadError error;
    public final String message;

    public LoadFailureRunnable(LoadListener listener,
                        LoadError loadError) {
        this.ad = listener;
        this.error = loadError;
        this.message = "No line item filled!";
    }

    @Override
    public void run() {
        this.ad.onLoadFailed(this.error, this.message);

    }
}
