/*
 * Pairs a ValueAnimator running from 0 to 1 with an integer animation state that starts at 0.
 */
package recycler;

import android.animation.ValueAnimator;

/** Shows and fades a scrollbar; animationState 1 is showing, 2 shown, 3 fading. */
public class ScrollbarController {
    public final ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int animationState;
}
