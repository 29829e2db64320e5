package com.unity3d.mediation;

import android.content.Context;
import android.content.SharedPreferences;

import com.unity3d.mediation.mediationadapter.privacy.ConsentStatus;
import com.unity3d.mediation.mediationadapter.privacy.PrivacyLaw;

import java.util.EnumMap;
import java.util.Map;

/**
 * The user's privacy consent, as the publisher stored it in the SDK's privacy preferences: each
 * law's key holds true when the user allowed it and false when not.
 */
public final class DataPrivacy {

    /**
     * Laws with no stored key are left out rather than mapped to DENY, so an empty map means
     * nothing was stored. Mode 0 is Context.MODE_PRIVATE.
     */
    public static Map<PrivacyLaw, ConsentStatus> getConsentMap(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("unity_mediation_data+privacy", 0);
        Map<PrivacyLaw, ConsentStatus> consent = new EnumMap<>(PrivacyLaw.class);
        for (PrivacyLaw law : PrivacyLaw.values()) {
            if (preferences.contains(law.name())) {
                // The false default is never used, because contains() checked the key first.
                consent.put(law, preferences.getBoolean(law.name(), false) ? ConsentStatus.ALLOW : ConsentStatus.DENY);
            }
        }
        return consent;
    }
}
