package com.google.android.datatransport.runtime;

/**
 * Stand-in for Google's transport runtime encoded payload (obfuscated name).
 */
public final class l {
    public final com.google.android.datatransport.b encoding;
    public final byte[] bytes;

    public l(com.google.android.datatransport.b encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
