/*
 * Pairs an Android wake lock with the tag it was created under.
 */
package power;

import android.os.PowerManager;

public class WakeLockHolder {
    public final PowerManager.WakeLock wakeLock;
    public final String tag;

    public WakeLockHolder(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
    }
}
