package com.inmobi.media;

/**
 * Stand-in for an InMobi SDK callback (obfuscated name), which is not served: it is handed an
 * error.
 */
public interface gl {
    void a(hm_2 error);
}
