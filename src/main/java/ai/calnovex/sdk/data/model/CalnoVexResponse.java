/*
 * Gson fills both fields by reflection from the trace_id and data keys, so the class needs no
 * constructor or setters. Callers read only getData, while equals and toString work from the trace
 * id.
 */
package ai.calnovex.sdk.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import ai.calnovex.sdk.TextHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * The survey API's reply: its data and trace id. toString prints data, error and status as null.
 */
public final class CalnoVexResponse<T> {
    @SerializedName("trace_id")
    private String traceId;
    @SerializedName("data")
    private T data;

    /**
     * Returns what Gson built for the data key; when T is Object, a JSON object becomes a map and
     * an array becomes a list.
     */
    public final T getData() {
        return data;
    }

    @Override
    public final String toString() {
        return TextHelpers.appendAndBuild(new StringBuilder().append("CalnoVexResponse(data=").append((Object) null)
                .append(", error=").append((Object) null).append(", status=").append((String) null).append(", traceId="),
                traceId, ')');
    }

    /**
     * Equality depends only on traceId.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CalnoVexResponse)) {
            return false;
        }
        CalnoVexResponse other = (CalnoVexResponse) o;
        // The instanceof test has already ruled out null, so this check never throws.
        Objects.requireNonNull(other);
        // areEqual treats two null trace ids as equal, so two replies that lack a trace id compare
        // equal whatever their data.
        if (!Intrinsics.areEqual(traceId, other.traceId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
