/*
 * Enum singleton that runs tasks one at a time, in submission order, on a single daemon thread.
 */
package mlshared;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks in order on one background thread. */
public enum BackgroundExecutor implements Executor {
    INSTANCE;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "background");
        // Being a daemon, the thread never keeps the JVM from exiting while tasks wait.
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
