/*
 * Logs telemetry events to Logcat under the runtime class name, and offers a nearest-rank
 * percentile for summarising sorted latency lists.
 */
package ondevice;

import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import telemetry.TelemetryEvent;

/** Collects on-device latencies per event type (pendingEvents) and logs events to the Android log. */
public class OnDeviceLogger {
    public final HashMap<Object, Object> pendingEvents = new HashMap<>();
    /**
     * One random id per logger instance.
     */
    private final String sessionId = UUID.randomUUID().toString();

    /** The nearest-rank value of a sorted list: p 0 gives the first, 100 the last. */
    public static long percentile(List sorted, double p) {
        // rank = ceil(p / 100 * n), clamped to at least 1; for example, n = 4 and p = 75 give rank
        // 3 (index 2), and an empty list throws. Elements must be Long.
        int rank = (int) Math.ceil(p / 100.0d * sorted.size());
        return (Long) sorted.get(Math.max(rank, 1) - 1);
    }

    public String sessionId() {
        return sessionId;
    }

    public void log(TelemetryEvent event, Object eventType, String sessionId) {
        // getClass lets subclasses such as CustomLogger log under their own name.
        Log.i(getClass().getSimpleName(), eventType + " session=" + sessionId + " " + event);
    }
}
