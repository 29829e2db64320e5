package com.pollfish.callback;

/**
 * Stand-in for a survey SDK listener (obfuscated name): told when closed, or the user is not eligible.
 */
public interface a {
    void a();
}
