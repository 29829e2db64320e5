package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for Play services' task, which no registry here serves: a finished task with a result.
 */
public class Task {
    private final Object result;

    public Task(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }

    public Task continueWith(Executor executor, Continuation continuation) {
        // Runs inline; the real one runs on executor.
        return new Task(continuation.then(this));
    }
}
