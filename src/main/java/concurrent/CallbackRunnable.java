/*
 * Wraps a callback so it runs at most once, and another thread can cancel it by clearing pending.
 */
package concurrent;

import java.util.concurrent.atomic.AtomicReference;

/** Runs its pending callback once; a cleared callback never runs. */
public class CallbackRunnable implements Runnable {
    public final AtomicReference<Runnable> pending;

    public CallbackRunnable(Runnable callback) {
        pending = new AtomicReference<>(callback);
    }

    @Override
    public void run() {
        // getAndSet takes and clears in one atomic step, so a second run or a racing clear sees
        // null and does nothing.
        Runnable callback = pending.getAndSet(null);
        if (callback != null) {
            callback.run();
        }
    }
}
