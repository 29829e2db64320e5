/*
 * Builds protobuf requests for the mediation backend's initialize and waterfall endpoints, posts
 * them synchronously and parses the protobuf replies. Both request methods take the endpoint root
 * from getBaseUrl, turn each privacy-law consent into a proto permission status through
 * mapPermissionStatus, and send the bytes over the shared tracking client. The configuration
 * request also adds device, advertising-id and adapter data, and first waits out a per-key delay
 * kept in the shared RequestBackoff. HTTP and parse failures are reported to the error tracker;
 * those failures and interruptions are rethrown as an IOException naming the URL and the cause.
 */
package com.unity3d.mediation.instantiationservice;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.unity3d.mediation.utilities.EnumCodes;
import com.unity3d.mediation.utilities.MediationLogger;

import com.unity3d.mediation.MediationSession;
import com.google.protobuf.InvalidProtocolBufferException;
import com.unity3d.mediation.EndpointConfig;
import com.unity3d.mediation.LifecyclePhases;
import com.unity3d.mediation.UrlConfiguration;
import com.unity3d.mediation.deviceinfo.ExtendedDeviceInfo;
import com.unity3d.mediation.deviceinfo.DeviceInfo;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.instantiationservice.v1.proto.Sdk;
import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;
import com.unity3d.mediation.tracking.OkHttpTrackingClient;
import com.unity3d.mediation.tracking.TrackingClient;
import com.unity3d.mediation.tracking.TrackingReporter;
import com.unity3d.mediation.utilities.AdvertisingIdSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Response;

/**
 * Holds no retry state of its own; the delays live in the RequestBackoff it is given, so instances
 * sharing one backoff also share delays.
 */
public final class DefaultInstantiationService implements InstantiationService {

    /**
     * Must be an OkHttpTrackingClient, because both request methods cast it to call postSync; any
     * other implementation fails there with a ClassCastException.
     */
    public final TrackingClient httpClient;
    /**
     * Receives proto parse failures and HTTP errors; a status of 0 is reported when no response
     * came back at all.
     */
    public final TrackingReporter errorTracker;
    /**
     * Must be an EndpointConfig, since getBaseUrl casts it to read its endpoint map.
     */
    public final UrlConfiguration config;
    public final MediationSession session;
    public final AdvertisingIdSource adIdProvider;
    public final DeviceInfo deviceInfo;
    /**
     * Locked while the delay is computed, so concurrent loads read a failure record as a whole.
     */
    public final RequestBackoff retryBackoff;

    @Override
    public final Sdk.ConfigurationResponse requestConfiguration(@NonNull String gameId, @NonNull String adUnitId,
                                                          @Nullable String bundleId, @Nullable ArrayList<AdapterConfigData> adapterRequestedConfigData,
                                                          @NonNull Map<PrivacyLaw, ConsentStatus> permissionData, boolean limitAdTracking, @Nullable String installationId) throws IOException {
        // Kept apart from url so the backoff key can be built from the root rather than the full
        // waterfall path.
        String baseUrl = getBaseUrl();
        String url = baseUrl + "/waterfall";

        // Prefix of every IOException this method throws; the caught exception's text is appended
        // to it.
        String requestFailedDetails = "Request to " + url + " failed due to ";

        // The cleartext-traffic flag is the only Android-specific field sent.
        Sdk.ConfigurationRequest.PlatformInformation platformInformation = Sdk.ConfigurationRequest.PlatformInformation.newBuilder()
                .setAndroidInformation(Sdk.ConfigurationRequest.PlatformInformation.AndroidInformation.newBuilder()
                        .setUsesClearTextTraffic(deviceInfo.isCleartextTrafficPermitted())
                        .build())
                .build();

        Sdk.ConfigurationRequest.Builder requestBuilder = Sdk.ConfigurationRequest.newBuilder()
                .setAppId(gameId)
                .setAppVersion(deviceInfo.getAppVersion())
                .setPlatform(Enums.Platform.ANDROID)
                .setSessionId((String) session.sessionId)
                .setSdkVersion("1.0.0");

        // A law missing from the map yields null, which mapPermissionStatus turns into
        // PERMISSION_STATUS_UNKNOWN.
        ConsentStatus ccpaPermissionStatus = permissionData
                .get(PrivacyLaw.CCPA);
        ConsentStatus gdprPermissionStatus = permissionData
                .get(PrivacyLaw.GDPR);
        ConsentStatus piplPersonalizationPermissionStatus = permissionData
                .get(PrivacyLaw.PIPL_AD_PERSONALIZATION);
        ConsentStatus piplDataTransportPermissionStatus = permissionData
                .get(PrivacyLaw.PIPL_DATA_TRANSPORT);

        Sdk.ConfigurationRequest.PrivacyInformation.LawConsent lawConsent = Sdk.ConfigurationRequest.PrivacyInformation.LawConsent.newBuilder()
                .setCcpa(mapPermissionStatus(ccpaPermissionStatus))
                .setGdpr(mapPermissionStatus(gdprPermissionStatus))
                .setPiplPersonalization(mapPermissionStatus(piplPersonalizationPermissionStatus))
                .setPiplSharingOutsideChina(mapPermissionStatus(piplDataTransportPermissionStatus))
                .build();

        Sdk.ConfigurationRequest.PrivacyInformation.Builder privacyInformationBuilder = Sdk.ConfigurationRequest.PrivacyInformation.newBuilder()
                .setLawConsent(lawConsent);

        // The IFA is sent only when an id exists and the caller has not asked to limit ad
        // tracking; otherwise the field stays unset.
        String advertisingId = adIdProvider.getAdvertisingId();
        if (advertisingId != null && !limitAdTracking) {
            privacyInformationBuilder.setIfa(advertisingId);
        }

        requestBuilder.setPrivacyInformation(privacyInformationBuilder.build())
                .setAdUnitId(adUnitId);

        ExtendedDeviceInfo deviceData = deviceInfo.getExtendedDeviceInfo();

        // map the device's int-encoded enums to their proto counterparts
        int connectivityType = EnumCodes.ordinalOf(deviceData.networkType);
        int deviceType = EnumCodes.ordinalOf(deviceData.deviceType);
        Enums.DeviceOrientation orientation;
        // A raw value of 0 skips the lookup and means unknown orientation; otherwise ordinal 0 is
        // landscape, 1 is portrait and anything else is unknown.
        if (deviceData.deviceScreenOrientation != 0) {
            int screenOrientation = EnumCodes.ordinalOf(deviceData.deviceScreenOrientation);
            if (screenOrientation == 0) {
                orientation = Enums.DeviceOrientation.LANDSCAPE;
            } else if (screenOrientation == 1) {
                orientation = Enums.DeviceOrientation.PORTRAIT;
            } else {
                orientation = Enums.DeviceOrientation.UNKNOWN_ORIENTATION;
            }
        } else {
            orientation = Enums.DeviceOrientation.UNKNOWN_ORIENTATION;
        }

        // Network ordinal 0 becomes cellular and 1 wifi; device-type ordinals 0, 1 and 2 become
        // phone, tablet and TV; any other ordinal becomes the matching UNKNOWN value. The API
        // level is sent as a string.
        Sdk.ConfigurationRequest.DeviceInformation deviceInformation = Sdk.ConfigurationRequest.DeviceInformation.newBuilder()
                .setMake(deviceData.make)
                .setModel(deviceData.model)
                .setApiLevel(String.valueOf(deviceData.apiLevel))
                .setOsVersion(deviceData.osVersion)
                .setNetworkType(connectivityType == 0 ? Enums.NetworkType.NETWORK_TYPE_CELLULAR
                        : connectivityType == 1 ? Enums.NetworkType.NETWORK_TYPE_WIFI : Enums.NetworkType.NETWORK_TYPE_UNKNOWN)
                .setDisplayHeightPx(deviceData.screenHeight)
                .setDisplayWidthPx(deviceData.screenWidth)
                .setUserAgent(deviceData.userAgent)
                .setLanguage(deviceData.locale)
                .setDeviceType(deviceType == 0 ? Enums.DeviceType.DEVICE_TYPE_PHONE
                        : deviceType == 1 ? Enums.DeviceType.DEVICE_TYPE_TABLET
                        : deviceType == 2 ? Enums.DeviceType.DEVICE_TYPE_TV : Enums.DeviceType.DEVICE_TYPE_UNKNOWN)
                .setDeviceOrientation(orientation)
                .build();

        requestBuilder.setDeviceInformation(deviceInformation)
                .setPlatformInformation(platformInformation);

        // An empty bundle id is treated like null and the field is left unset.
        if (bundleId != null && !bundleId.isEmpty()) {
            requestBuilder.setBundleId(bundleId);
        }

        //add data for supported adapters
        if (adapterRequestedConfigData != null) {
            // One AdapterConfiguration per entry, in list order, with its network name, versions,
            // token and extras; a null list skips this block and sends no adapter entries.
            List<Sdk.ConfigurationRequest.AdapterConfiguration> adapterConfigs = new ArrayList<>();
            for (AdapterConfigData configData : adapterRequestedConfigData) {
                adapterConfigs.add(Sdk.ConfigurationRequest.AdapterConfiguration.newBuilder()
                        .setAdnetworkName(configData.adNetworkName)
                        .setAdNetworkSdkVersion(configData.sdkVersion)
                        .setAdNetworkAdapterVersion(configData.adapterVersion)
                        .setToken(configData.token)
                        .putAllExtra(configData.extras)
                        .build());
            }

            requestBuilder.addAllAdapterConfigs(adapterConfigs);
        }

        if (installationId != null) {
            requestBuilder.setInstallationId(installationId);
        }

        // Built before the backoff wait, so the sleep delays only the send; the device and privacy
        // values are those read before the wait.
        Sdk.ConfigurationRequest request = requestBuilder.build();

        // Failures are tracked per endpoint root, game and ad unit, so one ad unit's failures do
        // not delay another's loads.
        String backoffKey = baseUrl + gameId + adUnitId;
        RequestBackoff backoff = retryBackoff;
        long backOffTime;
        // the delay doubles with every recorded failure, is capped at 30 seconds
        // and shrinks by the time passed since the last failure
        synchronized (backoff) {
            // With no record for the key there is no wait; the record's second value is compared
            // against System.currentTimeMillis, so it is a millisecond timestamp.
            kotlin.Pair<Integer, Long> failureRecord = backoff.failures.get(backoffKey);
            if (failureRecord == null) {
                backOffTime = 0L;
            } else {
                int failureCount = failureRecord.getFirst();
                // Example: 3 failures give 2^3 = 8 s, and with 2000 ms passed since the last
                // failure the wait is 8000 - 2000 = 6000 ms; 5 failures give 32 s, which is cut to
                // 30000 ms.
                long delaySeconds = (long) Math.pow(2.0, failureCount);
                backOffTime = Math.max(0L, TimeUnit.SECONDS.toMillis(delaySeconds > 30L ? 30L : delaySeconds)
                        - (System.currentTimeMillis() - failureRecord.getSecond()));
            }
        }

        Response response = null;
        Sdk.ConfigurationResponse initResponse;
        try {
            if (backOffTime > 0) {
                MediationLogger.debug("Load for " + adUnitId + " has been queued with a " + backOffTime + " ms delay.");
            }
            // Blocks the calling thread for the whole delay; a delay of 0 returns at once.
            Thread.sleep(backOffTime);
            // A blocking post of the serialized ConfigurationRequest.
            response = ((OkHttpTrackingClient) httpClient).postSync(request.toByteArray(), url);
            if (response != null) {
                // A failing status becomes an IOException with the code and body text; the
                // IOException handler below catches it, reports it and may record a backoff
                // failure.
                if (!response.isSuccessful() && response.body() != null) {
                    throw new IOException("Instantiation Service configuration request failed with http status code " + response.code() + " and server response: " + response.body().string());
                } else {
                    // A successful response removes the failure record, so the next load for this
                    // key starts without delay.
                    backoff.clear(backoffKey);
                }
                // Malformed bytes throw InvalidProtocolBufferException, which is reported as a
                // parse failure rather than an HTTP error.
                initResponse = Sdk.ConfigurationResponse.parseFrom(response.body().byteStream());
            } else {
                throw new IOException("Configuration http response was null.");
            }
        } catch (InvalidProtocolBufferException e) {
            requestFailedDetails += e;
            errorTracker.reportProtoParseFailure(gameId, adUnitId);
            throw new IOException(requestFailedDetails);
        } catch (IOException e) {
            requestFailedDetails += e;
            if (response != null) {
                errorTracker.reportInstantiationHttpError(gameId, adUnitId, url, response.code());
                // A 404 is the only status that adds to the backoff; other codes are reported but
                // leave later requests undelayed.
                if (response.code() == 404) {
                    backoff.recordFailure(backoffKey);
                }
            } else {
                errorTracker.reportInstantiationHttpError(gameId, adUnitId, url, 0);
            }
            throw new IOException(requestFailedDetails);
        } catch (InterruptedException e) {
            MediationLogger.error("Instantiation Service thread was interrupted ", e);
            // Restores the interrupt flag that Thread.sleep cleared, so callers further up can
            // still see the interruption.
            Thread.currentThread().interrupt();
            throw new IOException(requestFailedDetails);
        } finally {
            // Releases the response on every path, including after the body was read or an
            // exception was thrown.
            if (response != null) {
                response.close();
            }
        }

        return initResponse;
    }

    /**
     * Same request, error-report and close flow as requestConfiguration, against /initialize, with
     * only app, session, privacy and installation data and with no backoff wait or failure
     * recording.
     */
    @Override
    public final Sdk.InitializationResponse requestInitialization(@NonNull String gameId,
                                                            @Nullable String installationId, @NonNull Map<PrivacyLaw, ConsentStatus> permissionData) throws IOException {
        String url = getBaseUrl() + "/initialize";

        String requestFailedDetails = "Request to " + url + " failed due to ";

        Sdk.InitializationRequest.Builder requestBuilder = Sdk.InitializationRequest.newBuilder()
                .setAppId(gameId)
                .setPlatform(Enums.Platform.ANDROID)
                .setSessionId((String) session.sessionId)
                .setSdkVersion("1.0.0");

        ConsentStatus ccpaPermissionStatus = permissionData
                .get(PrivacyLaw.CCPA);
        ConsentStatus gdprPermissionStatus = permissionData
                .get(PrivacyLaw.GDPR);
        ConsentStatus piplPersonalizationPermissionStatus = permissionData
                .get(PrivacyLaw.PIPL_AD_PERSONALIZATION);
        ConsentStatus piplDataTransportPermissionStatus = permissionData
                .get(PrivacyLaw.PIPL_DATA_TRANSPORT);
        Sdk.InitializationRequest.PrivacyInformation privacyInformation = Sdk.InitializationRequest.PrivacyInformation.newBuilder()
                .setLawConsent(Sdk.InitializationRequest.PrivacyInformation.LawConsent.newBuilder()
                        .setCcpa(mapPermissionStatus(ccpaPermissionStatus))
                        .setGdpr(mapPermissionStatus(gdprPermissionStatus))
                        .setPiplPersonalization(mapPermissionStatus(piplPersonalizationPermissionStatus))
                        .setPiplSharingOutsideChina(mapPermissionStatus(piplDataTransportPermissionStatus))
                        .build())
                .build();

        requestBuilder.setPrivacyInformation(privacyInformation);

        if (installationId != null) {
            requestBuilder.setInstallationId(installationId);
        }

        Response response = null;
        Sdk.InitializationResponse initResponse;
        try {
            // Sent at once with no backoff delay; a failing status is turned into an IOException
            // that the handler below reports.
            response = ((OkHttpTrackingClient) httpClient).postSync(requestBuilder.build().toByteArray(), url);
            if (response != null) {
                if (!response.isSuccessful() && response.body() != null) {
                    throw new IOException("Instantiation Service initialization request failed with http status code " + response.code() + " and server response: " + response.body().string());
                }
                initResponse = Sdk.InitializationResponse.parseFrom(response.body().byteStream());
            } else {
                throw new IOException("Configuration http response was null.");
            }
        } catch (InvalidProtocolBufferException e) {
            requestFailedDetails += e;
            errorTracker.reportProtoParseFailure(gameId, "00000000-0000-0000-0000-000000000000");
            throw new IOException(requestFailedDetails);
        } catch (IOException e) {
            requestFailedDetails += e;
            if (response != null) {
                errorTracker.reportInstantiationHttpError(gameId, "00000000-0000-0000-0000-000000000000", url, response.code());
            } else {
                errorTracker.reportInstantiationHttpError(gameId, "00000000-0000-0000-0000-000000000000", url, 0);
            }
            throw new IOException(requestFailedDetails);
        } finally {
            if (response != null) {
                response.close();
            }
        }

        return initResponse;
    }

    /**
     * Null, and any status other than ALLOW or DENY, map to PERMISSION_STATUS_UNKNOWN; ALLOW maps
     * to GIVEN and DENY to REFUSED.
     */
    @NonNull
    public final Enums.PermissionStatus mapPermissionStatus(@Nullable ConsentStatus phasePermissionValue) {
        Enums.PermissionStatus permissionValue = Enums.PermissionStatus.PERMISSION_STATUS_UNKNOWN;
        if (phasePermissionValue == null) {
            return permissionValue;
        }
        switch (phasePermissionValue) {
            case ALLOW:
                permissionValue = Enums.PermissionStatus.PERMISSION_STATUS_GIVEN;
                break;
            case DENY:
                permissionValue = Enums.PermissionStatus.PERMISSION_STATUS_REFUSED;
                break;
            default:
                break;
        }
        return permissionValue;
    }

    /**
     * Appends /v1 to the INSTANTIATION phase endpoint, so requests go to <endpoint>/v1/waterfall
     * or <endpoint>/v1/initialize. The null check keeps StringBuilder from appending the text null
     * when no endpoint is registered.
     */
    public final String getBaseUrl() {
        StringBuilder baseUrl = new StringBuilder();
        UrlConfiguration configuration = config;
        String baseBaseUrl = (String) ((EndpointConfig) configuration).endpoints.get(LifecyclePhases.Phase.INSTANTIATION);
        if (baseBaseUrl == null) {
            baseBaseUrl = "";
        }
        baseUrl.append(baseBaseUrl);
        baseUrl.append("/v1");
        return baseUrl.toString();
    }

    /**
     * Only stores the collaborators, so a client or config of the wrong type is not caught until
     * the first request casts it.
     */
    public DefaultInstantiationService(@NonNull UrlConfiguration urlConfiguration, @NonNull TrackingClient httpTrackingClient,
                                       @NonNull MediationSession session, @NonNull TrackingReporter
                                               errorTracker, @NonNull AdvertisingIdSource
                                               adIdProvider, @NonNull DeviceInfo deviceInfo, @NonNull RequestBackoff backoff) {
        this.config = urlConfiguration;
        httpClient = httpTrackingClient;
        this.session = session;
        this.errorTracker = errorTracker;
        this.adIdProvider = adIdProvider;
        this.deviceInfo = deviceInfo;
        retryBackoff = backoff;
    }
}
