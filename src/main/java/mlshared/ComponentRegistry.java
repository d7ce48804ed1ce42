/*
 * Process-wide registry of components by class; initialize builds a fresh registry holding a
 * ModelInfoStore, and getInstance returns it.
 */
package mlshared;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Shared components by type; the app calls initialize once with its Context. */
public final class ComponentRegistry {
    private static ComponentRegistry instance;

    private final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized void initialize(Context context) {
        // Each initialize call replaces the previous registry and all its components.
        instance = new ComponentRegistry();
        instance.components.put(ModelInfoStore.class, new ModelInfoStore(context.getApplicationContext()));
    }

    public static synchronized ComponentRegistry getInstance() {
        // Null until initialize has run.
        return instance;
    }

    public Object get(Class<?> type) {
        // Null for a type that was never registered.
        return components.get(type);
    }
}
