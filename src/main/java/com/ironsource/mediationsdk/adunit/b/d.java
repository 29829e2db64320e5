/*
 * Maps ad-unit event keys to numeric event ids and sends each event, with merged parameters, to an
 * event sink. The constructor fixes the ad unit, the mode and a parameter provider, fills one id
 * table for interstitial and one for rewarded video, and builds five helper objects that each hold
 * this instance. Helpers such as g and e call back into b(), which looks up the id pair, picks the
 * mediation or provider id by mode, merges parameters and hands a com.ironsource.mediationsdk.a.c
 * event to the sink. Calling a() drops the provider and the helpers.
 */
package com.ironsource.mediationsdk.adunit.b;

import com.ironsource.mediationsdk.IronSource;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class d {

    /**
     * Helper for init events (see g); this and the four helper fields below are built in the
     * constructor with this instance and are set to null by a().
     */
    public g a;
    public h b_4;
    public e c;
    public com.ironsource.mediationsdk.adunit.b.a d_3;
    public i e_3;

    /**
     * Selects which id of each pair b() reads: MEDIATION takes the first id, and any other value,
     * including null, takes the second.
     */
    public b g;
    /**
     * Picks the id table in b(). Only INTERSTITIAL and REWARDED_VIDEO have tables, so events for
     * any other unit get id -1 and are dropped.
     */
    public IronSource.AD_UNIT f;
    /**
     * Sink that receives every built event through b(event); it is chosen once in the constructor.
     */
    public com.ironsource.mediationsdk.a.b i;
    /**
     * Supplies base parameters per event key; a() sets it to null, after which events carry only
     * the caller's data.
     */
    public c h_3;
    /**
     * Event-key to id-pair table read when the unit is INTERSTITIAL; k is read for REWARDED_VIDEO.
     * A key missing from the table, or -1 in the chosen column, means nothing is sent.
     */
    public HashMap j;
    public HashMap k;


    public d(IronSource.AD_UNIT adUnit, b mode, c paramsProvider) {
        this.f = adUnit;
        this.g = mode;
        this.h_3 = paramsProvider;
        // REWARDED_VIDEO and OFFERWALL get their sink from com.ironsource.mediationsdk.a.h.d();
        // every other unit, interstitial included, gets com.ironsource.mediationsdk.a.d.d().
        i = adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL) ? com.ironsource.mediationsdk.a.h.d() : com.ironsource.mediationsdk.a.d.d();

        j = new HashMap();
        // Event keys are fully qualified because inside this class b names the nested mode enum,
        // not the event-key type; likewise a here is the nested id pair, so the package's class a
        // must be written out for d_3.
        j.put(com.ironsource.mediationsdk.adunit.b.b.INIT_STARTED, new a(82312, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b.INIT_ENDED, new a(82313, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b.SESSION_CAPPED, new a(-1, 2401));
        j.put(com.ironsource.mediationsdk.adunit.b.b.PLACEMENT_CAPPED, new a(2400, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST, new a(2000, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_SUCCESS, new a(2301, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_FAILED, new a(2300, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST_WATERFALL, new a(2310, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_RESULT_WATERFALL, new a(2311, -1));
        // INIT_SUCCESS and INIT_FAILED are present with -1 in both columns, so b() finds them and
        // still sends nothing; the same holds in k.
        j.put(com.ironsource.mediationsdk.adunit.b.b.INIT_SUCCESS, new a(-1, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b.INIT_FAILED, new a(-1, -1));
        j.put(com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_SUCCESS, new a(-1, 2202));
        j.put(com.ironsource.mediationsdk.adunit.b.b.AD_OPENED, new a(-1, 2005));
        j.put(com.ironsource.mediationsdk.adunit.b.b.AD_CLOSED, new a(-1, 2204));
        j.put(com.ironsource.mediationsdk.adunit.b.b.AD_CLICKED, new a(-1, 2006));
        j.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD, new a(2001, 2002));
        j.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_SUCCESS, new a(2004, 2003));
        j.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_FAILED_WITH_REASON, new a(2110, 2200));
        j.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_NO_FILL, new a(-1, 2213));
        j.put(com.ironsource.mediationsdk.adunit.b.b.SHOW_AD, new a(2100, 2201));
        j.put(com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_SUCCESS, new a(-1, 2202));
        j.put(com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_FAILED, new a(2111, 2203));
        j.put(com.ironsource.mediationsdk.adunit.b.b.AD_UNIT_CAPPED, new a(2303, -1));
        // The troubleshooting keys below carry the same id in both columns, so they are sent in
        // either mode, except TROUBLESHOOT_NOTIFICATION_ERROR, which has only a mediation id.
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new a(82010, 82010));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new a(82011, 82011));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new a(82040, 82040));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_BIDDING_DATA_MISSING, new a(82041, 82041));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new a(82050, 82050));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new a(82051, 82051));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new a(82060, 82060));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new a(82061, 82061));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new a(82070, 82070));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new a(82071, 82071));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new a(82074, 82074));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_CLOSED, new a(82075, 82075));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new a(82073, 82073));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_INTERNAL_ERROR, new a(82072, 82072));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new a(88000, 88000));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new a(88001, 88001));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new a(88002, 88002));
        j.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_NOTIFICATION_ERROR, new a(82317, -1));

        // Rewarded-video table: it adds keys the interstitial table lacks, such as AD_REWARDED,
        // AD_VISIBLE, AD_STARTED, AD_ENDED, the availability changes, SHOW_AD_CHANCE,
        // LOAD_AD_FAILED and TROUBLESHOOT_LOAD_FAILED, and lacks SHOW_AD_SUCCESS and
        // TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, which interstitial has.
        k = new HashMap();
        k.put(com.ironsource.mediationsdk.adunit.b.b.INIT_STARTED, new a(81312, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b.INIT_ENDED, new a(81313, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b.SESSION_CAPPED, new a(-1, 1401));
        k.put(com.ironsource.mediationsdk.adunit.b.b.PLACEMENT_CAPPED, new a(1400, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST, new a(1300, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_SUCCESS, new a(1302, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_FAILED, new a(1301, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_REQUEST_WATERFALL, new a(1310, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AUCTION_RESULT_WATERFALL, new a(1311, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b.INIT_SUCCESS, new a(-1, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b.INIT_FAILED, new a(-1, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AD_VISIBLE, new a(-1, 1206));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AD_OPENED, new a(-1, 1005));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AD_CLOSED, new a(-1, 1203));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AD_STARTED, new a(-1, 1204));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AD_ENDED, new a(-1, 1205));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AD_CLICKED, new a(-1, 1006));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AD_REWARDED, new a(-1, 1010));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AD_AVAILABILITY_CHANGED_TRUE, new a(1111, 1207));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AD_AVAILABILITY_CHANGED_FALSE, new a(1112, 1208));
        k.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD, new a(1000, 1001));
        k.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_SUCCESS, new a(1003, 1002));
        k.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_FAILED, new a(-1, 1200));
        k.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_FAILED_WITH_REASON, new a(1220, 1212));
        k.put(com.ironsource.mediationsdk.adunit.b.b.LOAD_AD_NO_FILL, new a(-1, 1213));
        k.put(com.ironsource.mediationsdk.adunit.b.b.SHOW_AD, new a(1100, 1201));
        k.put(com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_CHANCE, new a(-1, 1209));
        k.put(com.ironsource.mediationsdk.adunit.b.b.SHOW_AD_FAILED, new a(1113, 1202));
        k.put(com.ironsource.mediationsdk.adunit.b.b.AD_UNIT_CAPPED, new a(1303, -1));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new a(81010, 81010));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new a(81011, 81011));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new a(81040, 81040));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_BIDDING_DATA_MISSING, new a(81041, 81041));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new a(81050, 81050));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new a(81051, 81051));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new a(81060, 81060));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new a(81061, 81061));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new a(81070, 81070));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new a(81071, 81071));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new a(81074, 81074));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_CLOSED, new a(81075, 81075));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new a(81073, 81073));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new a(81073, 81073));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new a(81073, 81073));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_LOAD_FAILED, new a(81001, 81001));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_INTERNAL_ERROR, new a(81072, 81072));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new a(88000, 88000));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new a(88001, 88001));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOTING_WATERFALL_OVERHEAD, new a(81318, 81318));
        k.put(com.ironsource.mediationsdk.adunit.b.b.TROUBLESHOOT_NOTIFICATION_ERROR, new a(81317, -1));

        // Built last, after the tables and sink are set; each helper receives this instance, and g
        // and e send their events back through b().
        a = new g(this);
        b_4 = new h(this);
        c = new e(this);
        d_3 = new com.ironsource.mediationsdk.adunit.b.a(this);
        e_3 = new i(this);
    }

    /**
     * Resolves the id, then sends one event. Example: unit INTERSTITIAL, mode MEDIATION and key
     * LOAD_AD find the pair (2001, 2002) in j and use 2001; mode PROVIDER uses 2002;
     * SESSION_CAPPED in MEDIATION reads -1 from (-1, 2401) and returns without sending.
     */
    public final void b(com.ironsource.mediationsdk.adunit.b.b adUnitEventKey, Map<String, Object> data, long timestamp) {
        int id;

        try {
            a eventIds;
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(f) && j.containsKey(adUnitEventKey)) {
                eventIds = (a) j.get(adUnitEventKey);
                // The negated equals keeps a null mode from throwing and routes it to the provider
                // id.
                id = !b.MEDIATION.equals(g) ? eventIds.b : eventIds.a;
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(f) && k.containsKey(adUnitEventKey)) {
                eventIds = (a) k.get(adUnitEventKey);
                id = !b.MEDIATION.equals(g) ? eventIds.b : eventIds.a;
            } else {
                id = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            id = -1;
        }
        if (-1 == id) {
            return;
        }

        // Provider parameters go in first and the caller's data second, so on a shared key the
        // caller's value wins: provider {"duration": 5} with data {"duration": 7} yields 7.
        Map dataCombined = new HashMap();
        if (h_3 != null) {
            dataCombined.putAll(h_3.a(adUnitEventKey));
        }
        // Null or empty data adds nothing, so the event may carry only provider parameters or an
        // empty JSON object.
        if (data != null && !data.isEmpty()) {
            dataCombined.putAll(data);
        }

        // The timestamp is used as given, not read here; helpers going through f pass
        // System.currentTimeMillis() at the moment of the call.
        com.ironsource.mediationsdk.a.c event = new com.ironsource.mediationsdk.a.c(id, timestamp, new JSONObject(dataCombined));

        i.b(event);
    }

    /**
     * Detaches the parameter provider and all five helpers. Fields f, g, i, j and k stay, so b()
     * can still send events, now without provider parameters.
     */
    public final void a() {
        h_3 = null;
        c = null;
        a = null;
        b_4 = null;
        d_3 = null;
        e_3 = null;
    }

    // Event ids of one event: a is sent for mediation, b for providers; -1 means the event is not sent.
    public final class a {

        public int a;
        public int b;

        public a(int mediationId, int providerId) {
            this.a = mediationId;
            this.b = providerId;
        }

    }

    /**
     * Set at construction; it only decides which column of an id pair b() reads.
     */
    public enum b {
        MEDIATION,
        PROVIDER,
    }

}
