/*
 * Holds a client's connected flag; disconnect logs its reason at info level, then clears the flag.
 */
package api;

import android.util.Log;

/** A client of a remote API; only its connected state is kept here. */
public class ApiClient {
    public boolean connected;

    public void disconnect(String reason) {
        Log.i("ApiClient", reason);
        connected = false;
    }
}
