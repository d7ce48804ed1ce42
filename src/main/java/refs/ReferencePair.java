/*
 * Two mutable references, which the tests expect a dispatch to clear to null.
 */
package refs;

public class ReferencePair {
    public Object first;
    public Object second;

    public ReferencePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
