package ai.calnovex.sdk.util;

/**
 * Receives the result of a survey call.
 */
public interface Callback<T> {
    void onResult(T result);
}
