/*
 * Holds a single reason string, and its equality, hash code and toString all come from that string
 * alone.
 */
package ai.calnovex.sdk.data.model;

import kotlin.jvm.internal.Intrinsics;

import ai.calnovex.sdk.BuilderHelpers;
import ai.calnovex.sdk.TextHelpers;

public final class LeaveReason {
    public final String reason;

    public LeaveReason(String reason) {
        this.reason = reason;
    }

    @Override
    public final String toString() {
        return TextHelpers.appendAndBuild(BuilderHelpers.startWith("LeaveReason(reason="), reason, ')');
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LeaveReason)) {
            return false;
        }
        LeaveReason other = (LeaveReason) o;
        // areEqual handles nulls before it calls equals, so two instances whose reasons are both
        // null count as equal.
        if (!Intrinsics.areEqual(reason, other.reason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return reason.hashCode();
    }
}
