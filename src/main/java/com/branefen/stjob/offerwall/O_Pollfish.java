/*
 * Activity that opens a Pollfish survey. onCreate shows a loading dialog and reads the API key
 * from the intent. It then either creates the shared instance in c.d_3 with this activity as
 * callback target or, if one already exists, resets that instance and rebinds it to this activity,
 * and on both paths ends by calling c.g().i(). The four interface callbacks close the dialog. a
 * and c also end the activity, and d passes the shared instance to c.a. onDestroy does not clear
 * c.d_3, so a later launch takes the rebind path.
 */
package com.branefen.stjob.offerwall;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.constraintlayout.widget.h;

import com.google.android.gms.internal.ads.f40;
import com.pollfish.c;
import com.pollfish.callback.b;
import com.pollfish.callback.d;
import com.pollfish.callback.e;
import com.pollfish.internal.b3;
import com.pollfish.internal.d3;
import com.pollfish.internal.f2;
import com.pollfish.internal.i;
import com.pollfish.internal.i2;
import com.pollfish.internal.p3;
import com.pollfish.internal.r0;
import com.pollfish.internal.r3;
import com.branefen.stjob.App;
import com.branefen.stjob.R;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;

public class O_Pollfish extends Activity implements b, com.pollfish.callback.a, d, e {
  public static final int DEFAULT_VALUE = 0;


  @Override
  public final void a() {
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    finish();
  }

  /**
   * runOnUiThread lets the toast be posted from whatever thread calls c(). The dialog is then
   * closed and the activity finishes.
   */
  @Override
  public final void c() {
    String message = getString(R.string.survey_not_available);


    runOnUiThread(new ToastRunnable(this, message, 2));
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    finish();
  }

  /**
   * Unlike a and c, this keeps the activity open. An IllegalArgumentException from c.a is logged
   * and swallowed rather than ending it.
   */
  @Override
  public final void d() {
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    if (c.d_3 != null) {
      try {
        c.a(c.d_3);
      } catch (IllegalArgumentException e) {
        Log.e("Pollfish", e.getMessage());
      }
    }
  }

  /**
   * Only the dialog is closed; the activity stays open.
   */
  @Override
  public final void b() {
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  /**
   * Created in onCreate before c is constructed with this activity, so every callback may call
   * isShowing on it without a null check.
   */
  public ProgressDialog progressDialog;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("Loading....");
    progressDialog.show();
    // The launching intent must carry extras; with none, info is null and the next line throws.
    Bundle info = getIntent().getExtras();

    String apiKey = info.getString("apikey");
    String uid = App.userInfo.getUserId();
    // Empty id or email are turned into null, so the builder never receives an empty string for
    // either.
    if (uid.isEmpty()) uid = null;
    String email = App.userInfo.getEmail();
    if (email.isEmpty()) email = null;

    // A missing or empty key throws out of onCreate with the loading dialog already showing.
    if (apiKey == null || apiKey.length() == 0) {
      throw new IllegalArgumentException("`API KEY should not be empty`");
    }

    com.pollfish.builder.a params =
        new com.pollfish.builder.a(
            apiKey, uid, email, false, true, true);

    // The first launch creates the instance. Later launches find it still set, because nothing
    // here clears c.d_3, and go to the else branch.
    if (c.d_3 == null)

    {
      c.d_3 = new c(params, this);
    } else {

      // Already initialised: tear down the running session and executors, then rebind to this activity
      c pollfish = c.d_3;

      if (pollfish != null) {

        pollfish.b_4 = null;
        pollfish.c.g().o();

        i2 currentSession = pollfish.c.a_5;
        currentSession.a_5.e().d(currentSession.g);
        currentSession.b_4.a(currentSession.h_3);

        // The holder is created from r0.c when r0.b is unset and stored back, so the executors
        // below are always read from an existing holder.
        r0 executorHolder = r0.b;
        if (executorHolder == null) {
          executorHolder = new r0(r0.c);
          r0.b = executorHolder;
        }
        f40 executors = executorHolder.a;
        // Each executor may be null. shutdownNow interrupts running tasks and drops queued ones,
        // so work started for the earlier activity does not carry on.
        ExecutorService firstExecutor = (ExecutorService) executors.e;
        if (firstExecutor != null) {
          firstExecutor.shutdownNow();
        }
        ExecutorService secondExecutor = (ExecutorService) executors.d;
        if (secondExecutor != null) {
          secondExecutor.shutdownNow();
        }
      }

      if (pollfish != null) {


        // A weak reference lets the instance point at this activity without keeping it alive after
        // it is destroyed.
        pollfish.a_5 = new WeakReference<Activity>(this);

        d3 deps = pollfish.c;

        // The value passed to surveyParams is the negation of whether the app is built
        // debuggable.
        boolean isReflection = (this.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // A release build has FLAG_DEBUGGABLE clear, so isReflection is false and surveyParams
        // gets release = true.
        b3 pollfishParams = surveyParams(params, !isReflection);
        // The same b3 is given first to deps.c() and then to deps.g(), with deps.b().a_6() between
        // them, all before the session is rebuilt.
        deps.c().a(pollfishParams);
        deps.b().a_6();
        deps.g().a(pollfishParams);

        r3 displaySize = new r3(pollfishParams.k, pollfishParams.l);

        p3 pollfishListeners = deps.g();
        // These static fields must be set before deps.a(this) and before h.j is read back below,
        // so the new session is built with this pass's listener.
        h.i = displaySize;
        h.j = pollfishListeners;

        deps.a(this);

        p3 pollfishListener = h.j;
        if (pollfishListener == null) {
          pollfishListener = null;
        }
        f2 sharedState = h.k;
        i2 pollfishSession =
            new i2(
                pollfishListener,
                sharedState != null ? sharedState : null);

        pollfishSession.d_3 =  new WeakReference<Activity>(this);

        pollfishSession.f = 2;

        // The new session replaces the one torn down above.
        deps.a_5 = pollfishSession;

        // b_4, cleared at the start of the rebind, now gets a fresh i built with all-null
        // arguments.
        pollfish.b_4 = new i(null, null, null, null, null, null, null);

      }
    }

    // Runs after both creation and rebind, so every launch ends with the same call on the shared
    // instance.
    c current = c.d_3;
    if (current != null) {
      current.c.g().i();
    }
  }

  // The survey SDK's parameters of the builder's values, for a release build or not, with the
  // display size of the device.
  public static b3 surveyParams(com.pollfish.builder.a params, boolean release) {
    // Sizes come from the system Resources, so they are read without this activity's Context.
    android.util.DisplayMetrics metrics = android.content.res.Resources.getSystem().getDisplayMetrics();
    return new b3(params, release, metrics.widthPixels, metrics.heightPixels);
  }

  @Override
  public final void onStart() {
    super.onStart();
  }

  @Override
  public final void onStop() {
    super.onStop();
  }

  /**
   * c.d_3 is left set here, so the instance outlives the activity.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();

  }
}
