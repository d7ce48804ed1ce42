/*
 * Immutable status carrying one integer code, which ClientConnection.onFailure records.
 */
package core;

public class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
