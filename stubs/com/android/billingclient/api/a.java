package com.android.billingclient.api;

/**
 * Stand-in for AdColony's interstitial listener, which the obfuscator merged under this name:
 * g filled, h not filled, e expiring, f opened.
 */
public abstract class a {
    public abstract void g(com.adcolony.sdk.i ad);

    public abstract void h(com.adcolony.sdk.m zone);

    public abstract void e();

    public abstract void f();
}
