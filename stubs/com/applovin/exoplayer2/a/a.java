package com.applovin.exoplayer2.a;

/**
 * Stand-in for the AppLovin SDK's player analytics collector (obfuscated name), which no registry
 * serves; b0 is the release hook that a merged runnable calls, and it only marks the collector
 * released.
 */
public class a {
    public boolean released;

    public static void b0(a collector) {
        collector.released = true;
    }

    // Tell a listener of an event; the stand-in has no player events to tell.
    public static void I(b.a eventTime, b listener) {
    }

    public static void M(a collector, com.applovin.exoplayer2.an player, b listener, com.applovin.exoplayer2.l.m flags) {
    }

    public static void i0(b listener, com.applovin.exoplayer2.l.m flags) {
    }

    public static void P(b.a eventTime, b listener) {
    }

    public static void m(b.a eventTime, b listener) {
    }

    public static void h(b.a eventTime, b listener) {
    }

    public static void c(b.a eventTime, String name, b listener) {
    }

    public static void E(b.a eventTime, String name, b listener) {
    }

    public static void K(b.a eventTime, Exception error, b listener) {
    }

    public static void k(b.a eventTime, com.applovin.exoplayer2.am parameters, b listener) {
    }

    public static void r(b.a eventTime, com.applovin.exoplayer2.h.j period, com.applovin.exoplayer2.h.m data, b listener) {
    }

    public static void h0(b.a eventTime, com.applovin.exoplayer2.h.m data, b listener) {
    }

    public static void d0(b.a eventTime, com.applovin.exoplayer2.g.a_2 entry, b listener) {
    }

    public static void s(b.a eventTime, com.applovin.exoplayer2.c.e attributes, b listener) {
    }

    public static void j0(b.a eventTime, com.applovin.exoplayer2.c.e attributes, b listener) {
    }

    public static void v(b.a eventTime, com.applovin.exoplayer2.m.o size, b listener) {
    }
}
