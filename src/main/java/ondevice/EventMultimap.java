/*
 * Concrete on-device multimap that keeps its entries in its own BackingMap.
 */
package ondevice;

/** Latency lists by EventKey. */
public class EventMultimap extends AbstractEventMultimap {
    public final BackingMap map = new BackingMap();
}
