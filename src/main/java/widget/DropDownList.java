/*
 * A ListView for drop-down popups with a slot for a pending Runnable; drawableStateChanged is made
 * public and only calls the superclass.
 */
package widget;

import android.content.Context;
import android.widget.ListView;

/** The list shown in a drop-down popup. */
public class DropDownList extends ListView {
    public Runnable pendingRunnable;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
