/*
 * Runs one of two jobs. Kind 0 passes the suspension reason in mode to a connection. Kind 1 tells
 * every load callback in a snapshot list whether loading succeeded, according to mode.
 */
package app.tasks;

import emoji.LoadCallback;

import checks.Requirements;

import java.util.ArrayList;
import java.util.List;

public final class ListNotifyRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final int mode;

	public ListNotifyRunnable(ClientConnection target, int mode) {
		this.kind = 0;
		this.target = target;
		this.mode = mode;
	}

	public ListNotifyRunnable(List list, int mode, Throwable cause) {
		this.kind = 1;
		Requirements.requireNonNull(list, "initCallbacks cannot be null");
		// Copying the list means later changes to the caller's list do not affect which callbacks
		// are notified.
		this.target = new ArrayList(list);
		this.mode = mode;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				((ClientConnection)target).onSuspended(mode);
				break;

			default:
				ArrayList callbacks = (ArrayList)target;
				int       size      = callbacks.size();
				// A mode of 1 means loaded; any other value sends onLoadFailed to every callback.
				if (mode != 1) {
					int i = 0;
					while (i < size) {
						((LoadCallback)callbacks.get(i)).onLoadFailed();
						i += 1;
					}
				} else {
					int i = 0;
					while (i < size) {
						((LoadCallback)callbacks.get(i)).onLoaded();
						i += 1;
					}
				}
		}
	}
}
