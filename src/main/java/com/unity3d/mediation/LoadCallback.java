/*
 * Receives the outcome of an ad load: either a LoadError, or the ad together with its line item.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.waterfallservice.LineItem;

public interface LoadCallback<A> {
    void onLoadFailed(LoadError error);

    void onLoaded(A ad, LineItem lineItem);
}
