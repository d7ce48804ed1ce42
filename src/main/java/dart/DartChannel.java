/*
 * execute runs the task synchronously on the caller's thread, so the task finishes before execute
 * returns.
 */
package dart;

import channels.BinaryChannel;

/** The Dart side's channel; work executed on it runs on the calling thread. */
public class DartChannel implements BinaryChannel {
    public void execute(Runnable task) {
        task.run();
    }
}
