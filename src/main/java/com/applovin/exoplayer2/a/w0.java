/*
 * Runs one deferred action, chosen by c, on the object in d_3. Kind 0 calls a.b0, and kind 1
 * closes a VideoActivity's loading dialog and then shows its video ad or a retry Toast. Any other
 * kind restarts an AnrMonitor heartbeat. The target's type must match the kind, or the cast in
 * run() throws ClassCastException.
 */
package com.applovin.exoplayer2.a;

import android.widget.Toast;

import com.ads.androidsdk.sdk.format.AdFormat;
import com.branefen.stjob.activities.VideoActivity;
import com.unity3d.mediation.anrmonitor.AnrMonitor;
import com.unity3d.mediation.anrmonitor.AnrMonitorState;

import kotlin.jvm.internal.Intrinsics;

// Shared runnable; the kind selects which deferred action runs.
public final class w0 implements Runnable {

    public final int c;
    public final Object d_3;

    @Override
    public final void run() {
        switch (this.c) {
            case 0: {
                a.b0((a) this.d_3);
                return;
            }
            case 1: {
                VideoActivity videoActivity = (VideoActivity) this.d_3;
                videoActivity.loadingDialog.dismiss();
                AdFormat ad = videoActivity.videoAd;

                // The dialog is dismissed first, so it closes whether or not an ad is loaded;
                // adShowing is set before show() is called.
                if (ad.loaded) {
                    videoActivity.adShowing = true;
                    ad.show();
                }
                else {
                    Toast.makeText(videoActivity.context, "Try Again No ads Available", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                AnrMonitor anrMonitor = (AnrMonitor) this.d_3;

                // Rejects a null monitor before any of its state is changed.
                Intrinsics.checkNotNullParameter(anrMonitor, "this$0");
                // State is reset to MONITORING and the flag cleared before sendHeartbeat() runs again.
                anrMonitor.monitorState.state.set(AnrMonitorState.State.MONITORING);

                anrMonitor.heartbeatPending.set(false);
                anrMonitor.sendHeartbeat();
                return;
        }
    }

    public w0(Object target, int kind) {
        this.c = kind;
        this.d_3 = target;
    }
}
