/*
 * checkCast calls getClass only for its null check, so any non-null value passes.
 */
package support;

public final class Casting {
    private Casting() {
    }

    /** Throws NullPointerException for null, as a cast's receiver check does. */
    public static void checkCast(Object value) {
        value.getClass();
    }
}
