/*
 * Six latency summary values; toString prints mean first, then max down to min.
 */
package messaging;

public class StatsRecord {
    public long mean;
    public long max;
    public long p75;
    public long median;
    public long p25;
    public long min;

    @Override
    public String toString() {
        return "{mean=" + mean + ", max=" + max + ", p75=" + p75 + ", median=" + median + ", p25=" + p25 + ", min=" + min + "}";
    }
}
