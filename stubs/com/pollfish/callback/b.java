package com.pollfish.callback;

/**
 * Stand-in for a survey SDK listener (obfuscated name): told when the survey opened.
 */
public interface b {
    void b();
}
