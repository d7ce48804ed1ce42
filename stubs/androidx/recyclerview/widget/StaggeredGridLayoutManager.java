// Stand-in for the RecyclerView library's staggered grid layout manager: J() is its gap check, counted here.
package androidx.recyclerview.widget;

/**
 * Unlike the library's class, this is built with no span count or orientation.
 */
public class StaggeredGridLayoutManager {
    public int gapChecks;

    public boolean J() {
        gapChecks++;
        return false;
    }
}
