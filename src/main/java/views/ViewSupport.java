package views;

import java.lang.reflect.Field;

public final class ViewSupport {
    /** A reflected view field, looked up once where needed. */
    public static Field cachedField;

    private ViewSupport() {
    }
}
