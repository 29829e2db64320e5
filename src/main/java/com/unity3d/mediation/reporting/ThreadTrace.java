/*
 * Immutable snapshot of one thread: its name, priority, state name, liveness, daemon and interrupt
 * flags, and its stack frames as strings. AnrReporter.buildThreadDump creates these snapshots and
 * reads them field by field when it writes the JSON dump. equals and hashCode cover all seven
 * fields, and toString uses the same isAlive and isDemon labels as the JSON keys.
 */
package com.unity3d.mediation.reporting;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ThreadTrace {
    public final String threadName;
    public final String state;

    public final int priority;

    public final boolean alive;

    public final boolean daemon;

    public final boolean interrupted;

    public final List<String> trace;

    /**
     * Only state is checked for null; threadName and trace are stored as given. The trace list is
     * kept by reference, so a change to it after construction also changes this snapshot.
     */
    public ThreadTrace(String threadName, int priority, String state, boolean isAlive, boolean isDaemon, boolean isInterrupted, List<String> trace) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.threadName = threadName;
        this.priority = priority;
        this.state = state;
        this.alive = isAlive;
        this.daemon = isDaemon;
        this.interrupted = isInterrupted;
        this.trace = trace;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ThreadTrace)) return false;

        ThreadTrace that = (ThreadTrace) other;

        // Intrinsics.areEqual checks for null before calling equals, so two null names count as
        // equal, and trace lists are compared element by element.
        if (!Intrinsics.areEqual(this.threadName, that.threadName)) {
            return false;
        }

        if (this.priority != that.priority) {
            return false;
        }

        if (!Intrinsics.areEqual(this.state, that.state)) {
            return false;
        }

        if (this.alive != that.alive) {
            return false;
        }

        if (this.daemon != that.daemon) {
            return false;
        }

        if (this.interrupted != that.interrupted) {
            return false;
        }

        if (!Intrinsics.areEqual(this.trace, that.trace)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode directly on threadName and trace, so both must be
        // non-null; booleans fold in as 1 or 0 with the usual multiplier of 31.
        int result = this.threadName.hashCode();
        result = 31 * result + this.priority;
        result = 31 * result + this.state.hashCode();
        result = 31 * result + (this.alive ? 1 : 0);
        result = 31 * result + (this.daemon ? 1 : 0);
        result = 31 * result + (this.interrupted ? 1 : 0);
        result = 31 * result + this.trace.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ThreadTrace(" + "threadName=" + this.threadName + ", " + "priority=" + this.priority + ", " + "state=" + this.state + ", " + "isAlive=" + this.alive + ", " + "isDemon=" + this.daemon + ", " + "interrupted=" + this.interrupted + ", " + "trace=" + this.trace + ')';
    }
}
