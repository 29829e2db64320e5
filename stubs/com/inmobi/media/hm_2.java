package com.inmobi.media;

/**
 * Stand-in for an InMobi SDK error (obfuscated name), which is not served: the exception it wraps.
 */
public final class hm_2 {
    public final Exception exception;

    public hm_2(Exception exception) {
        this.exception = exception;
    }
}
