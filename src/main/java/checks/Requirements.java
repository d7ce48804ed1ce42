/*
 * Null-check helper delegating to Objects.requireNonNull, which throws NullPointerException with
 * the given message.
 */
package checks;

import java.util.Objects;

public final class Requirements {
    private Requirements() {
    }

    public static <T> T requireNonNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
