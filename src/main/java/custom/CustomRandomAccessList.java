/*
 * The values under one key of a CustomEventMultimap, marked RandomAccess; size and iteration come
 * from the delegate list.
 */
package custom;

import java.util.List;

import ondevice.RandomAccessWrappedList;

public class CustomRandomAccessList extends RandomAccessWrappedList {
    public CustomRandomAccessList(CustomEventMultimap owner, Object key, List delegate, Object ancestor) {
        super(owner, key, delegate, ancestor);
    }
}
