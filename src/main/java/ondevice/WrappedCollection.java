/*
 * View of one key's values: iteration and size go straight to the delegate list, and
 * AbstractCollection builds its other read methods on those two.
 */
package ondevice;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

/** The values that a multimap holds under one key. */
public class WrappedCollection extends AbstractCollection<Object> {
    private final List delegate;

    public WrappedCollection(Object owner, Object key, List delegate, Object ancestor) {
        this.delegate = delegate;
    }

    @Override
    public Iterator<Object> iterator() {
        // Removing through this iterator removes from the delegate list.
        return delegate.iterator();
    }

    @Override
    public int size() {
        return delegate.size();
    }
}
