package com.unity3d.mediation.anrmonitor;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.unity3d.mediation.reporting.AnrReporter;
import com.unity3d.mediation.tracking.v2.proto.DiagnosticEvent;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Watches the main thread for ANRs with heartbeats while the app is in the foreground:
 * heartbeatsSent counts the heartbeats sent, heartbeatsAnswered the last one the main thread
 * answered, and heartbeatPending is true while one is waiting for its answer. A heartbeat left
 * unanswered past the detector's threshold is reported once.
 */
public final class AnrMonitor implements LifecycleObserver {
    public final AnrMonitorState monitorState = new AnrMonitorState();
    public final AtomicLong heartbeatsSent = new AtomicLong();
    public final AtomicLong heartbeatsAnswered = new AtomicLong();
    public final AtomicBoolean heartbeatPending = new AtomicBoolean();
    public final AnrDetector detector;
    public final AnrClock clock;
    public final ThreadStateCollector collector;
    public final AnrReporter reporter;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService watchdog = Executors.newSingleThreadScheduledExecutor();
    private final AtomicLong sentAt = new AtomicLong();
    private ScheduledFuture<?> checks;

    public AnrMonitor(AnrDetector detector, AnrClock clock, ThreadStateCollector collector, AnrReporter reporter) {
        this.detector = detector;
        this.clock = clock;
        this.collector = collector;
        this.reporter = reporter;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final synchronized void start() {
        // The null check keeps a repeated ON_START from scheduling a second check loop.
        if (checks == null) {
            monitorState.state.set(AnrMonitorState.State.MONITORING);
            // Clears a heartbeat left pending before the last stop, so time spent stopped never
            // counts as blocking.
            heartbeatPending.set(false);
            // The first check runs at once, then one second after each one finishes, so an ANR
            // shows between about 5 and 6 seconds after its heartbeat.
            checks = watchdog.scheduleWithFixedDelay(this::check, 0, 1, TimeUnit.SECONDS);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final synchronized void stop() {
        if (checks != null) {
            // cancel(false) does not interrupt a check that is already running.
            checks.cancel(false);
            checks = null;
        }
        monitorState.state.set(AnrMonitorState.State.STOPPED);
    }

    final void check() {
        // After an ANR the state stays ANR_DETECTED, so checks return here and the ANR is reported
        // only once.
        if (monitorState.state.get() != AnrMonitorState.State.MONITORING) {
            return;
        }
        if (detector.isAnr(heartbeatPending.get(), sentAt.get(), clock.now())) {
            monitorState.state.set(AnrMonitorState.State.ANR_DETECTED);
            reporter.sendDiagnostic(DiagnosticEvent.EVENT_TYPE_ANR_DETECTED, collector.collect());
            // Monitoring goes on once the main thread answers again.
            mainThread.post(new com.applovin.exoplayer2.a.w0(this, 2));
        } else if (!heartbeatPending.get()) {
            sendHeartbeat();
        }
    }

    // Sends the next heartbeat; the main thread answers it when it runs.
    public final void sendHeartbeat() {
        // sentAt is set before pending becomes true, so a pending heartbeat never pairs with an
        // older send time.
        sentAt.set(clock.now());
        heartbeatsSent.incrementAndGet();
        heartbeatPending.set(true);
        mainThread.post(new com.branefen.stjob.activities.MultiTaskRunnable(this, 2));
    }
}
