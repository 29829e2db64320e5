package com.pollfish.callback;

/**
 * Stand-in for a survey SDK listener (obfuscated name): told when no survey is available.
 */
public interface d {
    void c();
}
