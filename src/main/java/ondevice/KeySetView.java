/*
 * Iterable over the live keys of a shared BackingMap, so later changes to the map show up.
 */
package ondevice;

import java.util.Iterator;

/** The keys of a multimap's backing map. */
public class KeySetView implements Iterable<Object> {
    private final BackingMap backing;

    public KeySetView(Object owner, BackingMap backing) {
        this.backing = backing;
    }

    @Override
    public Iterator<Object> iterator() {
        return backing.keySet().iterator();
    }
}
