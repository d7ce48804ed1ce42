/*
 * Instance wrapper over android.util.Log for debug, error and error-with-throwable messages, so
 * callers can hold one logger object.
 */
package util;

import android.util.Log;

public class LogWrapper {
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    public void logException(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
