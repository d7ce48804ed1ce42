/*
 * A Runnable that defers one logging call and hands the stored event, type and session id to the
 * logger when run.
 */
package logging;

import ondevice.OnDeviceLogger;
import telemetry.TelemetryEvent;

/** Logs one event through its logger; kind 4 is the on-device logger, 5 the custom one, which logs alike. */
public class LogTask implements Runnable {
    public final OnDeviceLogger logger;
    public final TelemetryEvent event;
    public final Object eventType;
    public final String sessionId;

    public LogTask(OnDeviceLogger logger, TelemetryEvent event, Object eventType, String sessionId, int kind) {
        this.logger = logger;
        this.event = event;
        this.eventType = eventType;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {
        // Uses the session id captured at construction, not the logger's own sessionId().
        logger.log(event, eventType, sessionId);
    }
}
