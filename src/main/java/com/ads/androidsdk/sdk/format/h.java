package com.ads.androidsdk.sdk.format;

/**
 * The rewarded video ad (obfuscated name): its network and ids are set on the fields, a() loads
 * it, o tells when it is ready, b() shows it.
 */
public class h extends AdFormat {
    // l network, i app id, h unit id, m placement id, k app key, a_5 sdk key, b zone id, d game id,
    // j publisher id, c media id, f user id, e user name, s mode, q site id, g reward id.
    public String l, i, h, m, k, a_5, b, d, j, c, f, e, s, q, g;
    public boolean o;

    public h(android.app.Activity activity) {
        super(activity);
    }

    public final void a() {
        load();
        o = loaded;
    }

    public final void b() {
        show();
        o = loaded;
    }
}
