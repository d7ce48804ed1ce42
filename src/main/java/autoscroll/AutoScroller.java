/*
 * Decides whether a drag-driven auto-scroll should continue: the ScrollAnimation's velocity sign
 * gives the direction, and the ListView says whether it can still move that way.
 */
package autoscroll;

import android.view.View;
import android.widget.ListView;

/** Scrolls listView while a drag holds the pointer near its edge; DispatchRunnable runs each frame. */
public class AutoScroller {
    public final ScrollAnimation animation = new ScrollAnimation();
    public final ListView listView;
    public View targetView;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(ListView listView) {
        this.listView = listView;
        // targetView starts as the list itself.
        this.targetView = listView;
    }

    /** True while the list can still scroll in the velocity's direction. */
    public boolean shouldAnimate() {
        // For example, velocity -3.2 gives -1, which asks whether the list can scroll up; zero
        // velocity never animates.
        int direction = (int) Math.signum(animation.velocity);
        return direction != 0 && listView.canScrollList(direction);
    }
}
