/*
 * Single-method contract for accepting a Runnable to run.
 */
package com.unity3d.mediation;

public interface TaskExecutor {
    void execute(final Runnable task);
}
