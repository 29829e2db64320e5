/*
 * One captured object is cast to a different type by each method. j walks every context in
 * rescheduler.b.y() and calls rescheduler.c.a with it and 1. onSuccess calls g(0L) on the
 * subscriber only when the messaging instance's g.b() is true, the subscriber's h.a() is non-null
 * and its g flag is false. invoke passes the object to a.h.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.l.p;
import com.google.android.datatransport.runtime.q;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Iterator;

public final class r0 implements p.a, com.google.android.datatransport.runtime.synchronization.b.a, OnSuccessListener {
    public final Object c;

    public r0(Object obj) {
        this.c = obj;
    }

    @Override // com.applovin.exoplayer2.l.p.a
    public final void invoke(Object obj) {
        a.h((b.a) this.c, (b) obj);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.b.a
    public final Object j() {
        com.google.android.datatransport.runtime.scheduling.jobscheduling.p rescheduler = (com.google.android.datatransport.runtime.scheduling.jobscheduling.p) this.c;
        // An empty collection from y() makes no calls.
        Iterator<q> it = rescheduler.b.y().iterator();
        while (it.hasNext()) {
            rescheduler.c.a(it.next(), 1);
        }
        return null;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.c;
        com.google.firebase.messaging.m0 subscriber = (com.google.firebase.messaging.m0) obj;
        if (firebaseMessaging.g.b() && subscriber.h.a() != null) {
            boolean inProgress;
            // The g flag is read while holding the subscriber's monitor, matching access under the
            // same lock.
            synchronized (subscriber) {
                inProgress = subscriber.g;
            }
            if (!inProgress) {
                subscriber.g(0L);
            }
        }
    }
}
