/*
 * One captured object is cast to a different type by each interface method, so only the method
 * matching what was passed at construction may be called. apply groups cursor rows into the
 * captured map, keyed by column 0, with each key holding a set of t.b values built from columns 1
 * and 2. The init listener turns the ad SDK's init result into one listener call. onComplete calls
 * a() on the captured object, and invoke passes it to a.I.
 */
package com.applovin.exoplayer2.a;

import android.database.Cursor;

import com.applovin.exoplayer2.l.p;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.datatransport.runtime.scheduling.persistence.t;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.unity3d.mediation.mediationadapter.AdLoadCallback;
import com.unity3d.mediation.mediationadapter.errors.AdapterInitError;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class n0 implements p.a, t.a, OnCompleteListener, AudienceNetworkAds.InitListener {
    public final Object c;

    @Override // com.google.android.datatransport.runtime.scheduling.persistence.t.a
    public final Object apply(Object obj) {
        Map map = (Map) this.c;
        Cursor cursor = (Cursor) obj;
        com.google.android.datatransport.b defaultEncoding = t.h;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(id));
            // The set is created the first time an id is seen, so rows for the same id collect
            // into one set. For example, rows (4, x, y) and (4, z, w) leave key 4 holding both
            // entries.
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(id), set);
            }
            set.add(new t.b(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override // com.facebook.ads.AudienceNetworkAds.InitListener
    public final void onInitialized(AudienceNetworkAds.InitResult initResult) {
        AdLoadCallback listener = (AdLoadCallback) this.c;
        // Exactly one listener call is made: a failure reports ADAPTER_AD_NETWORK_ERROR with the
        // init message, and success calls onLoaded().
        if (!initResult.isSuccess()) {
            String message = initResult.getMessage();
            listener.onFailure(AdapterInitError.ADAPTER_AD_NETWORK_ERROR, message);
            return;
        }
        listener.onLoaded();
    }

    public n0(Object obj) {
        this.c = obj;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        a.I((b.a) this.c, (b) obj);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        com.google.firebase.messaging.s0.a pending = (com.google.firebase.messaging.s0.a) this.c;
        int ignored = com.google.firebase.messaging.p0.d;
        // The task's result is never inspected, so a() runs whether the task succeeded or failed.
        pending.a();
    }
}
