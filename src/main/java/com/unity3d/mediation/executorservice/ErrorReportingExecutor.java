package com.unity3d.mediation.executorservice;

import com.unity3d.mediation.reporting.CrashListener;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of a [ThreadPoolExecutor], that reports all exceptions from executed runnables.
 */
public final class ErrorReportingExecutor extends ThreadPoolExecutor {
    /**
     * Receives every failure from tasks run on this pool.
     */
    public final CrashListener errorReporter;

    public ErrorReportingExecutor(CrashListener errorReporter) {
        // The queue is unbounded, so tasks beyond the eight running ones wait instead of being
        // rejected.
        super(
                // Thread pool will always have corePoolSize number of threads.
                8,
                8,
                // When maximumPoolSize is equal to corePoolSize and keepAliveTime = 0 threads
                // will never be terminated in the pool.
                0L,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<>(),
                new NamedThreadFactory()
        );
        this.errorReporter = errorReporter;
    }

    @Override
    public final void afterExecute(Runnable r, Throwable t) {
        // get below returns at once because the task has already run by the time afterExecute is
        // called.
        super.afterExecute(r, t);

        // If runnable is executed through submit - it will have an exception additionally wrapped
        // around at this point.
        // Check if its a future and if its done exceptionally pass the exception to the error reporter
        if (t == null && r instanceof Future<?>)
            try {
                ((Future<?>) r).get();
            } catch (CancellationException ce) {
                // A cancelled task is reported as a crash too.
                t = ce;
            } catch (ExecutionException ee) {
                // The task's own exception is reported, not the ExecutionException wrapper.
                t = ee.getCause();
            } catch (InterruptedException ie) {
                // The interrupt flag is restored, and nothing is reported in this case.
                Thread.currentThread().interrupt();
            }

        if (t != null)
            errorReporter.onCrash(t);
    }
}
