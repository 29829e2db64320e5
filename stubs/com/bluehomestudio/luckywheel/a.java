package com.bluehomestudio.luckywheel;

/**
 * Stand-in for the lucky wheel library's listener (obfuscated name), which is not served: told
 * when the wheel has turned to its target.
 */
public interface a {
    void onReachTarget();
}
