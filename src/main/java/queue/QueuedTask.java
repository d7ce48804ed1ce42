/*
 * Empty element type of a TaskQueueRunner's queue list.
 */
package queue;

public class QueuedTask {
}
