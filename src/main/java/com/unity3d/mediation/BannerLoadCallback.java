/*
 * Marker for banner load events; adds nothing to AdEventListener.
 */
package com.unity3d.mediation;

import com.unity3d.mediation.mediationadapter.ad.AdEventListener;

public interface BannerLoadCallback extends AdEventListener {
}
