/*
 * Holds any stats object and prints it with String.valueOf, so null prints "null".
 */
package ondevice;

public class LatencyStats {
    public final Object stats;

    public LatencyStats(Object stats) {
        this.stats = stats;
    }

    @Override
    public String toString() {
        return String.valueOf(stats);
    }
}
