/*
 * The tests expect a dispatch of one to disconnect its source's ApiClient and log why.
 */
package signin;

/** Fired when the user signs out; source is the connection that was signed out. */
public class SignOutEvent {
    public final Object source;

    public SignOutEvent(Object source) {
        this.source = source;
    }
}
