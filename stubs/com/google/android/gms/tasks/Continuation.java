package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' task continuation.
 */
public interface Continuation {
    Object then(Task task);
}
