/*
 * Concrete custom multimap whose entries live in its own CustomBackingMap.
 */
package custom;

/** Latency lists by CustomEventKey. */
public class CustomEventMultimap extends AbstractCustomEventMultimap {
    public final CustomBackingMap map = new CustomBackingMap();
}
