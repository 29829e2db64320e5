package ai.calnovex.sdk.util;

/**
 * Implementations are told only that the work finished; onComplete receives no result value.
 */
public interface Callback<T> {
    void onComplete();
}
