/*
 * Time-based ramp for auto-scroll; stopTime -1 means not yet stopped, and times before startTime
 * give 0.
 */
package autoscroll;

/** Timing of one auto-scroll: valueAt ramps 0 to 0.5 from the start, then stopValue to 1 after the stop. */
public class ScrollAnimation {
    public long startTime;
    public long stopTime = -1L;
    public long lastDeltaTime;
    public float stopValue = 0.5f;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float velocity;

    public float valueAt(long time) {
        if (time < startTime) {
            return 0.0f;
        }
        if (stopTime < 0L || time < stopTime) {
            // For example, 250 after start with rampUpDuration 500 gives 0.5 * 0.5 = 0.25; min
            // caps the ramp at 0.5.
            return 0.5f * Math.min(1.0f, (time - startTime) / (float) rampUpDuration);
        }
        // For example, 250 after the stop gives 0.5 + 0.5 * 0.5 = 0.75, reaching 1 at 500.
        return stopValue + (1.0f - stopValue) * Math.min(1.0f, (time - stopTime) / (float) rampDownDuration);
    }
}
