/*
 * Contract for starting initialization and reporting the app, installation and SDK identifiers.
 */
package com.unity3d.mediation;

public interface SdkInfoProvider {
    void initialize(final IInitializationListener listener);

    String getAppId();

    String getInstallationId();

    String getSdkVersion();
}
