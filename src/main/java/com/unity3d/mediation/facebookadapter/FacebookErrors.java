package com.unity3d.mediation.facebookadapter;

import com.facebook.ads.AdError;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;

/**
 * The Facebook adapter's error mapping: loadErrorOf to a load error and messageOf to its message.
 */
public final class FacebookErrors {

    // Facebook's "no fill" (1001) is a fill error; any other is the ad network's.
    public static AdapterError loadErrorOf(AdError error) {
        return error.getErrorCode() == 1001 ? AdapterError.NO_FILL : AdapterError.AD_NETWORK_ERROR;
    }

    /**
     * The message is passed through unchanged. Both methods dereference the error, so it must be
     * non-null.
     */
    public static String messageOf(AdError error) {
        return error.getErrorMessage();
    }
}
