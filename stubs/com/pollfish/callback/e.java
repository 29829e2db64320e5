package com.pollfish.callback;

/**
 * Stand-in for a survey SDK listener (obfuscated name): told when a survey was received.
 */
public interface e {
    void d();
}
