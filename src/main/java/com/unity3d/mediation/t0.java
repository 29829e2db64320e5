package com.unity3d.mediation;

import com.unity3d.mediation.errors.ShowError;
import com.unity3d.mediation.mediationadapter.errors.AdapterShowError;

/**
 * Runnable for when rewarded ads failed to show
 */
public final class t0 implements Runnable {
    public final u0 c;
    public final c d;
    public final String e;

    public t0(u0 owner, c adapterError, String message) {
        this.c = owner;
        this.d = adapterError;
        this.e = message;
    }

    @Override
    public void run() {
        c.f_3.onRewardedFailedShow(c.c_3,
                ShowError.asShowError(d), e);
    }
}
