// Stand-in for the RecyclerView library's list view: only its item animator field K.
package androidx.recyclerview.widget;

import recycler.ChangeAnimator;

/**
 * Unlike the library's RecyclerView, this is no ViewGroup and is built without a Context.
 */
public class RecyclerView {
    public ChangeAnimator K;
}
