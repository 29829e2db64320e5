package com.unity3d.mediation;

import android.content.Context;

public final class t {
    public final Context a;

    public t(Context context) {
        this.a = context;
    }
}
