package com.unity3d.mediation;

import android.app.Activity;
import android.os.SystemClock;

import com.unity3d.mediation.errors.LoadError;
import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.instantiationservice.v1.proto.Enums;
import com.unity3d.mediation.tracking.c;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base class for generating UnityAds Ad Units
 */
public abstract class e0<L extends com.unity3d.mediation.mediationadapter.ad.e, S extends com.unity3d.mediation.mediationadapter.ad.f,
        A extends com.unity3d.mediation.mediationadapter.ad.a<L, S>> {
    public final Activity a_5;
    public final String c;
    public final com.unity3d.mediation.tracking.v2.proto.AdEventDetails y;
    public final ExecutorService o_2;
    public final com.unity3d.mediation.tracking.f f_3;
    public final com.unity3d.mediation.deviceinfo.d g;
    public final k1 n;
    public final com.unity3d.mediation.utilities.b q;
    public final c b;
    public final l1 p;
    public final com.unity3d.mediation.ad.a r;
    public final c1 s;
    public final r t;
    public final AtomicReference<A> h = new AtomicReference<>();
    public final i1 v;
    public final ImpressionData.a e;
    public final AtomicReference<String> i = new AtomicReference<>();
    public final String d;
    public final AtomicReference<com.unity3d.mediation.mediationadapter.AdNetwork> j = new AtomicReference<>();
    public final AtomicReference<Enums.UsageType> k = new AtomicReference<>();
    public final AtomicReference<com.unity3d.mediation.tracking.e> l = new AtomicReference<>();
    public final AtomicReference<String> m = new AtomicReference<>();
    public final com.unity3d.mediation.reporting.d u;
    public volatile boolean w = false;
    public long x = 0L;

    /**
     * Takes every collaborator from the shared d1.t_2 instance, passed in the order of the full
     * constructor's parameters.
     */
    public e0(Activity activity, String adUnitId,
              com.unity3d.mediation.tracking.v2.proto.AdEventDetails trackingMetadata) {
        this(activity, adUnitId,
            trackingMetadata, d1.t_2.b,
            d1.t_2.i,
            d1.t_2.j,
            d1.t_2.k,
            d1.t_2.l,
            d1.t_2.m,
            d1.t_2.n,
            d1.t_2.p,
            d1.t_2.q,
            d1.t_2.a_5,
            d1.t_2.s);
    }

    /**
     * Every argument is required; a null one throws NullPointerException before the ad unit is
     * usable.
     */
    public e0(Activity activity, String adUnitId,
              com.unity3d.mediation.tracking.v2.proto.AdEventDetails trackingMetadata,
              ExecutorService executor,
              c eventTracker,
              com.unity3d.mediation.tracking.f adTracker,
              k1 configProvider,
              l1 installationInfo,
              com.unity3d.mediation.utilities.b utils,
              com.unity3d.mediation.deviceinfo.d deviceInfo,
              c1 waterfallFactory,
              r stateCallbacks,
              com.unity3d.mediation.reporting.d reporter,
              i1 loadLimits) {
        this.a_5 = Objects.requireNonNull(activity);
        this.c = Objects.requireNonNull(adUnitId);
        this.y = Objects.requireNonNull(trackingMetadata);
        this.p = Objects.requireNonNull(installationInfo);
        this.o_2 = Objects.requireNonNull(executor);
        this.f_3 = Objects.requireNonNull(adTracker);
        this.n = Objects.requireNonNull(configProvider);
        this.q = Objects.requireNonNull(utils);
        this.b = Objects.requireNonNull(eventTracker);

        // This runs before g, s, t, r, e, d, u and v are assigned, so it must only rely on p,
        // which b() reads and which is already set.
        this.b.w(b(), trackingMetadata, adUnitId, null);
        this.g = Objects.requireNonNull(deviceInfo);
        this.s = Objects.requireNonNull(waterfallFactory);
        this.t = Objects.requireNonNull(stateCallbacks);
        this.r = new com.unity3d.mediation.ad.a(adUnitId);
        this.e = new ImpressionData.a();
        // The package name is read from the same activity that was checked for null above.
        this.d = activity.getPackageName();

        this.u = Objects.requireNonNull(reporter);
        this.v = Objects.requireNonNull(loadLimits);
    }

    public abstract com.unity3d.mediation.waterfallservice.b<A> a();

    public static void a(com.unity3d.mediation.ad.b listener, LoadError error, Throwable t) {
        listener.b(error,
                t.getMessage());
    }

    public final String b() {
        return p.b();
    }

    public AdState getAdState() {
        return r.a();
    }

    public String getAdUnitId() {
        return c;
    }

    /**
     * A null listener records an ACTION_BLOCKED event and then throws. State errors from r.d()
     * reach the listener as AD_NOT_LOADED. Any other Throwable goes to the executor, and the
     * listener is not called from here.
     */
    public void a(com.unity3d.mediation.ad.c listener, S adObjectData) {
        if (listener == null) {
            String message = String.format("AdUnit with adUnitId: %s can't be shown. ShowListener is null.", c);
            a(message);
            throw new IllegalArgumentException("You must pass in a valid ShowListener.");
        }

        try {
            r.d();
            f_3.h(
                    p.b(),
                    c,
                    m.get(),
                    p.getInstallationId());
            // With no stored adapter ad, the helper below reports the failure and moves the state
            // back to UNLOADED.
            if (null != h.get()) {
                h.get().c(a_5, adObjectData);
                b.q(p.b(), y, c,
                        l.get().b(), j.get(), k.get(), x);
                // x is reset once it has been reported with the show, so the next show starts from
                // zero.
                x = 0L;
            } else {
                a(listener, ShowError.AD_NOT_LOADED, "the mediation ad was null");
            }
        } catch (com.unity3d.mediation.ad.d exception) {
            // A null exception message becomes "UNKNOWN" for both the report and the listener.
            String exceptionMessage = exception.getMessage() == null ? "UNKNOWN" : exception.getMessage();
            a(exceptionMessage);
            listener.a(ShowError.AD_NOT_LOADED, exceptionMessage);
        } catch (Throwable t) {
            o_2.submit(new com.google.firebase.messaging.q(this, t, 2));
        }
    }

    /**
     * Order matters here. v.e counts every request, even ones rejected later. v.b counts only
     * requests made while UNLOADED. v.d may throw f0.a, and that happens before r.c(), so a
     * throttled request leaves the state unchanged.
     */
    public void a(com.unity3d.mediation.ad.b loadListener) {
        if (loadListener == null) {
            throw new IllegalArgumentException("You must pass in a valid LoadListener.");
        }

        try {
            v.e(c);
            if (r.a() == AdState.UNLOADED) {
                v.b(c);
                v.d(c);
            }
            r.c();
            // Each accepted load gets a new random id. Show tracking later reads the same id from
            // m.
            m.set(UUID.randomUUID().toString());
            f_3.l(
                    p.b(),
                    c,
                    m.get(),
                    p.getInstallationId());
            b.j(p.b(), y, c,
                v.a(c), v.c(c), null);
            // elapsedRealtime is monotonic, so later durations are not skewed by wall-clock
            // changes.
            final long loadRequestStart = SystemClock.elapsedRealtime();
            // This task hands the activity to q (see i, kind 1) and is submitted before the a0
            // load task.
            o_2.submit(new i(this, 1));
            o_2.submit(new a0(this, loadListener, loadRequestStart));
        } catch (final com.unity3d.mediation.ad.d exception) {
            // The state carried by the exception decides the outcome. LOADED counts as success,
            // LOADING and SHOWING map to their own errors, and anything else is UNKNOWN.
            final AdState state = exception.c_3;
            if (state == AdState.LOADED) {
                loadListener.a();
            } else {
                final LoadError errorType;
                if (state == AdState.LOADING) {
                    errorType = LoadError.AD_UNIT_LOADING;
                } else if (state == AdState.SHOWING) {
                    errorType = LoadError.AD_UNIT_SHOWING;
                } else {
                    errorType = LoadError.UNKNOWN;
                }
                loadListener.b(errorType,
                    exception.d);
            }
        } catch (f0.a exception) {
            loadListener.b(LoadError.TOO_MANY_LOAD_REQUESTS, exception.getMessage());
        }
    }

    /**
     * The event is recorded and the state reset to UNLOADED before the listener hears about it. l
     * must already hold a value.
     */
    public final void a(com.unity3d.mediation.ad.c showListener, ShowError error, String reason) {
        String message = String.format("Ad failed to show because %s.", reason);
        b.d(p.b(), y, c,
                l.get().b(), i.get(), j.get(), k.get(),
                com.unity3d.mediation.errors.AdUnitShowError.AD_NOT_LOADED, message);
        r.b(AdState.UNLOADED);
        showListener.a(error, message);
    }

    public final void a(final long loadStart,
                        final LoadError errorType,
                        final Throwable t,
                        com.unity3d.mediation.ad.b loadListener) {
        // The listener is called on the UI thread, while logging and tracking run on the calling
        // thread.
        a_5.runOnUiThread(new z(loadListener, errorType, t, 0));
        androidx.transition.o.e(t.toString(), null);
        b.s(p.b(), y, c,
            "00000000-0000-0000-0000-000000000000", errorType, loadStart, null);
    }

    /**
     * Blocked actions are reported with UNKNOWN network and usage type, whatever ad is loaded.
     */
    public final void a(String message) {
        b.d(p.b(), y,
                c, "", "", com.unity3d.mediation.mediationadapter.AdNetwork.UNKNOWN, Enums.UsageType.UNKNOWN_USAGE_TYPE,
                com.unity3d.mediation.errors.AdUnitShowError.ACTION_BLOCKED, message);
    }
}
