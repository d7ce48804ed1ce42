/*
 * LatencyStats wrapping a StatsRecord, so its string form is the record's.
 */
package custom;

import messaging.StatsRecord;
import ondevice.LatencyStats;

public class CustomLatencyStats extends LatencyStats {
    public CustomLatencyStats(StatsRecord stats) {
        super(stats);
    }
}
