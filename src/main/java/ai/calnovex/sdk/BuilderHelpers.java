package ai.calnovex.sdk;

/**
 * A string helper of the survey client: a builder that starts with the given text.
 */
public final class BuilderHelpers {
    /**
     * Starts from text; a null text makes StringBuilder's constructor throw NullPointerException.
     */
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
