/*
 * Immutable aggregate copying count, key and stats from a builder; later changes to the builder
 * don't affect it.
 */
package ondevice;

public class AggregateEvent {
    public final int count;
    public final EventKey key;
    public final LatencyStats stats;

    public AggregateEvent(AggregateBuilder builder) {
        count = builder.count;
        key = builder.key;
        stats = builder.stats;
    }

    @Override
    public String toString() {
        // Renders key and stats through their own toString.
        return "{count=" + count + ", key=" + key + ", stats=" + stats + "}";
    }
}
