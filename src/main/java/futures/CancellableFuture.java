/*
 * CompletableFuture of Object whose trySetResult wraps complete; cancel comes from
 * CompletableFuture itself.
 */
package futures;

import java.util.concurrent.CompletableFuture;

/** A future that its owner completes and anyone may cancel. */
public class CancellableFuture extends CompletableFuture<Object> {
    /** Completes with result unless already done; false when it was. */
    public boolean trySetResult(Object result) {
        // complete also returns false when the future was already cancelled or failed.
        return complete(result);
    }
}
