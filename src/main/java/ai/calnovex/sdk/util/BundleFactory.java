/*
 * Static string and status helpers, plus a shared instance that acts as the g_2.a factory by
 * passing a Bundle straight to o.b.
 */
package ai.calnovex.sdk.util;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.m.o;
import com.inmobi.media.gl;
import com.inmobi.media.hm_2;

import org.json.JSONException;

public final class BundleFactory implements g_2.a {
    public static final BundleFactory INSTANCE = new BundleFactory();

    public static String concat(String str, String str2) {
        return str + str2;
    }

    public static void reportJsonError(JSONException exception, gl emuiActionBarCallback) {
        emuiActionBarCallback.a(new hm_2(exception));
    }

    public static String statusName(int status) {
        if (status == 1) {
            return "OK";
        }
        // Any status other than 1 to 3 yields the literal string "null", not a null reference.
        return status == 2 ? "BAD_CONFIG" : status == 3 ? "AUTH_ERROR" : "null";
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        return o.b(bundle);
    }
}
