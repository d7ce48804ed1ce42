/*
 * Runs DispatchRunnable kinds 16, 17, 21 and 23 against small platform objects and checks the one
 * side effect each should have. Those effects are handing on a posted value, releasing a wake
 * lock, starting a token sync and posting a text input callback. One more test checks the sender
 * id lookup for an app id that has no sender. Each test builds its own target, except j_2.ran,
 * which is static and is cleared first.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.PowerManager;
import androidx.lifecycle.y_2;
import bridge.PlatformBridge;
import com.google.firebase.iid.FirebaseInstanceId;
import dart.DartChannel;
import ids.AppMetadata;
import io.flutter.plugin.editing.j_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import power.WakeLockHolder;

@RunWith(RobolectricTestRunner.class)
public class PlatformTasksTest {
    @Test
    public void postedValueIsHandedOn() {
        y_2 holder = new y_2();
        // After the run, the posted value has been passed on to value, and f is back to y_2.k, the
        // value it starts with.
        holder.f = "posted";
        new DispatchRunnable(16, holder).run();
        assertEquals("posted", holder.value);
        assertSame(y_2.k, holder.f);
    }

    @Test
    public void wakeLockTimeoutReleasesOnce() {
        Context context = RuntimeEnvironment.getApplication();
        PowerManager.WakeLock lock = context.getSystemService(PowerManager.class)
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "app:sync");
        lock.acquire();
        WakeLockHolder holder = new WakeLockHolder(lock, "app:sync");
        new DispatchRunnable(17, holder).run();
        // Kind 17 releases the held lock.
        assertFalse(lock.isHeld());
        // Not held: no second release, which would throw.
        new DispatchRunnable(17, holder).run();
    }

    @Test
    public void tokenRefreshStartsSync() {
        // The token key 1234|* matches e's sender|scope form, so the task asks for sender 1234,
        // taken from this app id, and scope *.
        FirebaseInstanceId instanceId = new FirebaseInstanceId("1:1234:android:abcd");
        new DispatchRunnable(21, instanceId).run();
        // Auto-init is off, so no sync starts.
        assertEquals(0, instanceId.syncs);
        instanceId.h.enabled = true;
        instanceId.tokens.put("1234|*", "token");
        new DispatchRunnable(21, instanceId).run();
        // A stored token needs no refresh, so there is still no sync; once the token is cleared,
        // exactly one sync starts.
        assertEquals(0, instanceId.syncs);
        instanceId.tokens.clear();
        new DispatchRunnable(21, instanceId).run();
        assertEquals(1, instanceId.syncs);
    }

    @Test
    public void appIdWithoutSender() {
        // An app id with no colons, such as my-app, gives a null sender id.
        assertNull(AppMetadata.defaultSenderId("my-app"));
    }

    @Test
    public void textInputCallbackRunsOnChannel() {
        PlatformBridge bridge = new PlatformBridge(new DartChannel());
        // ran is static and shared across tests, so it is emptied before counting.
        j_2.ran.clear();
        new DispatchRunnable(23, bridge).run();
        assertEquals(1, j_2.ran.size());
        // Exactly one callback is posted; it has kind 15 and targets the bridge.
        assertEquals(15, j_2.ran.get(0).kind);
        assertSame(bridge, j_2.ran.get(0).target);
    }
}
