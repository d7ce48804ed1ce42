/*
 * Completes its future exactly once; a second setResult finds the future done and throws
 * IllegalStateException.
 */
package futures;

/** The producer's side of task. */
public class CompletionSource {
    public final CancellableFuture task = new CancellableFuture();

    public void setResult(Object result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
