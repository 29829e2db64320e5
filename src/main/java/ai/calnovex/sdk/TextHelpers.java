package ai.calnovex.sdk;

/**
 * A string helper of the survey client: ends a builder with a value and a closing character.
 */
public final class TextHelpers {
    /**
     * Changes the builder passed in; a null value is appended as "null".
     */
    public static String appendAndBuild(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
