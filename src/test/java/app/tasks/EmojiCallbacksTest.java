/*
 * Tests a list-notifying runnable for emoji callbacks. It must copy the list when built, call
 * onLoaded for kind 1 and onLoadFailed for kind 2 on each callback in list order, and reject a
 * null list with a set message.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import emoji.LoadCallback;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class EmojiCallbacksTest {
    private final List<String> calls = new ArrayList<>();

    /**
     * Each callback appends its name and the method that ran, so calls records both order and
     * outcome.
     */
    private LoadCallback callback(String name) {
        return new LoadCallback() {
            @Override
            public void onLoaded() {
                calls.add(name + " loaded");
            }

            @Override
            public void onLoadFailed() {
                calls.add(name + " failed");
            }
        };
    }

    @Test
    public void notifiesEachCallbackOfCopiedList() {
        List<LoadCallback> callbacks = new ArrayList<>(List.of(callback("a"), callback("b")));
        Runnable loaded = new ListNotifyRunnable(callbacks, 1, null);
        Runnable failed = new ListNotifyRunnable(callbacks, 2, new IOException());
        // Clearing the original list before running shows that each runnable kept its own copy.
        callbacks.clear();
        loaded.run();
        failed.run();
        // Callback a precedes b within each runnable, and the loaded run precedes the failed run.
        assertEquals(List.of("a loaded", "b loaded", "a failed", "b failed"), calls);
    }

    @Test
    public void rejectsNullList() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> new ListNotifyRunnable(null, 1, null));
        assertEquals("initCallbacks cannot be null", e.getMessage());
    }
}
