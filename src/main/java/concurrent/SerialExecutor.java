/*
 * Shared state of a serial task queue: pending tasks, an ownership state and a generation counter.
 */
package concurrent;

import java.util.ArrayDeque;

/** Tasks that DispatchRunnable case 6 drains in order; state 4 while a drain owns the queue, 1 when idle. */
public class SerialExecutor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long generation;
}
