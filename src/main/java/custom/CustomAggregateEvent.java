/*
 * An AggregateEvent built from a CustomAggregateBuilder, copying its count, key and stats.
 */
package custom;

import ondevice.AggregateEvent;

public class CustomAggregateEvent extends AggregateEvent {
    public CustomAggregateEvent(CustomAggregateBuilder builder) {
        super(builder);
    }
}
