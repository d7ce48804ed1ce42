/*
 * Mutable fields filled in before an AggregateEvent is built from them.
 */
package ondevice;

public class AggregateBuilder {
    public int count;
    public EventKey key;
    public LatencyStats stats;
}
