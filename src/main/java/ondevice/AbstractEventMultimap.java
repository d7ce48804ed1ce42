/*
 * Base of the on-device event multimap, holding a key-set view that is built lazily.
 */
package ondevice;

public abstract class AbstractEventMultimap {
    /** Built on first use. */
    public KeySetView keySetView;
}
