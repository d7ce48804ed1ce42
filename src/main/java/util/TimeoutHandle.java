/*
 * Pairs the handler a timeout was posted to with its CallbackRunnable; the tests expect a dispatch
 * to remove the post and a repeat to be harmless.
 */
package util;

import android.os.Handler;

import concurrent.CallbackRunnable;

/** A callback posted to a handler, which DispatchRunnable case 5 cancels. */
public class TimeoutHandle {
    public final Handler handler;
    public final CallbackRunnable callback;

    public TimeoutHandle(Handler handler, CallbackRunnable callback) {
        this.handler = handler;
        this.callback = callback;
    }
}
