/*
 * Adds nothing to AggregateBuilder; custom-model aggregates get their own type through it.
 */
package custom;

import ondevice.AggregateBuilder;

public class CustomAggregateBuilder extends AggregateBuilder {
}
