/*
 * Base of the custom event multimap; it caches the key-set view once built.
 */
package custom;

public abstract class AbstractCustomEventMultimap {
    /** Built on first use. */
    public CustomKeySetView keySetView;
}
