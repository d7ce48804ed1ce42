/*
 * Precondition helpers: checkNotNull throws NullPointerException, and checkArgument throws
 * IllegalArgumentException with the message when the condition is false.
 */
package util;

import java.util.Objects;

public final class Guards {
    private Guards() {
    }

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
