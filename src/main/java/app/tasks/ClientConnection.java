/*
 * Maps connection callbacks onto the shared ApiClient's connected flag: onConnected sets it, while
 * onSuspended and onFailure clear it and record their cause for later reads.
 */
package app.tasks;

import api.ApiClient;

import core.ConnectionStatus;

/** Connection callbacks of one client: each callback sets the client's state and keeps its cause. */
public class ClientConnection {
    public final ApiClient client;
    public int lastSuspendCause;
    /**
     * Stays null until the first failure arrives.
     */
    public ConnectionStatus lastFailure;

    public ClientConnection(ApiClient client) {
        this.client = client;
    }

    public void onConnected() {
        client.connected = true;
    }

    public void onSuspended(int cause) {
        client.connected = false;
        lastSuspendCause = cause;
    }

    public void onFailure(ConnectionStatus status) {
        client.connected = false;
        lastFailure = status;
    }
}
