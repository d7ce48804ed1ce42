/*
 * WrappedCollection that also advertises RandomAccess; only the delegate list is kept.
 */
package ondevice;

import java.util.List;
import java.util.RandomAccess;

public class RandomAccessWrappedList extends WrappedCollection implements RandomAccess {
    public RandomAccessWrappedList(Object owner, Object key, List delegate, Object ancestor) {
        super(owner, key, delegate, ancestor);
    }
}
