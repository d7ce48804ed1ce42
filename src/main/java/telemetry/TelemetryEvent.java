/*
 * Wraps a record with integer flags; the string form is the record's alone, so flags never show in
 * logs.
 */
package telemetry;

public class TelemetryEvent {
    public final Object record;
    public final int flags;

    public TelemetryEvent(Object record, int flags) {
        this.record = record;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return String.valueOf(record);
    }
}
