/*
 * showOverflowMenu just calls show on the PopupMenu passed in at construction.
 */
package widget;

import android.widget.PopupMenu;

/** Presents a menu's overflow items in a popup. */
public class OverflowPresenter {
    public final PopupMenu overflowPopup;

    public OverflowPresenter(PopupMenu overflowPopup) {
        this.overflowPopup = overflowPopup;
    }

    public void showOverflowMenu() {
        overflowPopup.show();
    }
}
