/*
 * Builds a JSON body for a notification click from the app id, device type, player id, click id
 * and variant id. With org.json, putting a null value removes the key, so a null id is left out.
 */
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public final class l1 extends JSONObject {
    public l1(String appId, int deviceType, String playerId, String clickId,
              String variantId, boolean first) throws JSONException {
        put("app_id", appId);
        put("device_type", deviceType);
        put("player_id", playerId);
        put("click_id", clickId);
        put("variant_id", variantId);
        // The flag is written only when it is true; a false value leaves the key out rather than
        // storing false.
        if (first)
            put("first_click", true);
    }
}
