package com.google.android.play.core.assetpacks;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdError;
import com.unity3d.mediation.mediationadapter.errors.AdapterError;

/**
 * Helpers that the obfuscator merged under this name: the bindings' view lookup o, which finds
 * the view with the given id below the root's children, or null; and the Facebook adapter's error
 * mapping, w to a load error and p to its message.
 */
public final class x0 {

    public static View o(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    // Facebook's "no fill" (1001) is a fill error; any other is the ad network's.
    public static AdapterError w(AdError error) {
        return error.getErrorCode() == 1001 ? AdapterError.NO_FILL : AdapterError.AD_NETWORK_ERROR;
    }

    public static String p(AdError error) {
        return error.getErrorMessage();
    }
}
