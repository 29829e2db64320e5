/*
 * Fans each impression out to every registered global listener, building the data once from the
 * builder.
 */
package com.unity3d.mediation;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each impression to the publisher's impression listeners.
 */
public final class ImpressionEventPublisher {
    public static final List<IImpressionListener> listeners = new ArrayList<>();

    public static void publish(ImpressionData.Builder impressionData, String adUnitId) {
        // A null builder still notifies every listener, with null data; otherwise all listeners
        // share one built instance.
        ImpressionData data = impressionData == null ? null : impressionData.build();
        for (IImpressionListener listener : listeners) {
            listener.onImpression(adUnitId, data);
        }
    }

    /** Told of every impression. */
    public interface IImpressionListener {
        void onImpression(String adUnitId, ImpressionData impressionData);
    }
}
