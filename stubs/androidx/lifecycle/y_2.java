// Stand-in for the lifecycle library's live value holder: lock a, pending value f, not-set marker k; j sets the value.
package androidx.lifecycle;

public class y_2 {
    public static final Object k = new Object();

    public final Object a = new Object();
    public volatile Object f = k;
    public Object value;

    public void j(Object value) {
        this.value = value;
    }
}
