/*
 * Shared state for running queued tasks: the queues, a wake-up time and an active count.
 */
package scheduler;

import java.util.ArrayList;

import queue.QueuedTask;

public class TaskQueueRunner {
    public final ArrayList<QueuedTask> queues = new ArrayList<>();
    public long nextWakeUp;
    public int activeCount;
}
