// Stand-in for the AppCompat action menu view: only its overflow presenter field z.
package androidx.appcompat.widget;

import widget.OverflowPresenter;

/**
 * Unlike AppCompat's ActionMenuView, this is no View, only a field holder.
 */
public class ActionMenuView {
    public OverflowPresenter z;
}
