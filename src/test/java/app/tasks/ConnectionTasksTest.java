/*
 * Robolectric tests of connection dispatches. Each test wraps a new ApiClient in a
 * ClientConnection and connects it with DispatchRunnable kind 0. It then checks that a suspend, a
 * sign-in failure or a sign-out clears the connected flag and records what caused it.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.ApiClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import signin.SignOutEvent;

/**
 * Robolectric supplies android.util.Log, and ShadowLog lets the sign-out test read back the logged
 * message.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTasksTest {
    private final ClientConnection connection = new ClientConnection(new ApiClient());

    @Test
    public void connectedMarksClientConnected() {
        new DispatchRunnable(0, connection).run();
        assertTrue(connection.client.connected);
    }

    @Test
    public void suspendedKeepsCause() {
        new DispatchRunnable(0, connection).run();
        // The cause 3 given here must reach onSuspended unchanged.
        new ListNotifyRunnable(connection, 3).run();
        assertFalse(connection.client.connected);
        assertEquals(3, connection.lastSuspendCause);
    }

    @Test
    public void signInFailureReachesConnection() {
        new DispatchRunnable(0, connection).run();
        // Kind 2 routes through the SignInHandler to the same connection's onFailure.
        new DispatchRunnable(2, new SignInHandler(connection)).run();
        assertFalse(connection.client.connected);
        // A sign-in failure is expected to arrive as status code 4.
        assertEquals(4, connection.lastFailure.code);
    }

    @Test
    public void signOutDisconnectsClient() {
        new DispatchRunnable(0, connection).run();
        new DispatchRunnable(1, new SignOutEvent(connection)).run();
        assertFalse(connection.client.connected);
        // The message starts with the client's fully qualified class name.
        assertEquals("api.ApiClient disconnecting because it was signed out.",
                ShadowLog.getLogsForTag("ApiClient").get(0).msg);
    }
}
