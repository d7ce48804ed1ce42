/*
 * Only holds the ClientConnection that a sign-in outcome is reported to.
 */
package app.tasks;

/** Reports the outcome of a sign-in to the connection's callbacks. */
public class SignInHandler {
    public final ClientConnection callbacks;

    public SignInHandler(ClientConnection callbacks) {
        this.callbacks = callbacks;
    }
}
