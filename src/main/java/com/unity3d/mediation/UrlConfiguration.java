package com.unity3d.mediation;

/**
 * Where the instantiation service is; EndpointConfig holds it.
 */
public interface UrlConfiguration {
}
