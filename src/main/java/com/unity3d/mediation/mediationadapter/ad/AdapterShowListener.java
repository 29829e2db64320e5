package com.unity3d.mediation.mediationadapter.ad;

/**
 * What an adapter tells about a show; each ad format's listener extends it.
 */
public interface AdapterShowListener {
}
