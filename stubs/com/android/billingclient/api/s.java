package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for Play Billing's service connection (obfuscated name): tells the listener when the
 * billing service connects.
 */
public final class s implements ServiceConnection {
    private final b client;
    private final c listener;

    public s(b client, c listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Reports at once with every support flag left false; Play Billing first checks what the
        // store supports.
        client.a = 2;
        listener.onBillingSetupFinished(t.h);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        client.a = 0;
    }
}
