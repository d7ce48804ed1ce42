/*
 * Runs DispatchRunnable kinds 10, 11, 12, 18, 19, 24 and 99 against view-layer objects under
 * Robolectric and checks each one's effect. The effects are the scrollbar fade-out, pending change
 * animations, the grid gap check, drop-down drawable state, showing the toolbar overflow menu, and
 * auto-scroll ticks and stop checks. Animations and posted work advance only when a test idles the
 * main looper, so timing checks move its clock by a set amount. The auto-scroll tests share
 * scroller, which builds a list inside an activity with the scroll ramp already at full speed, and
 * top, which turns the list's scroll position into one number. valueAtRamps pins the ramp those
 * tests rely on.
 */
package app.tasks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import autoscroll.AutoScroller;
import autoscroll.ScrollAnimation;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import recycler.DefaultChangeAnimator;
import recycler.ScrollbarController;
import widget.DropDownList;
import widget.OverflowPresenter;

@RunWith(RobolectricTestRunner.class)
public class ViewTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scrollbarFadesOut() {
        ScrollbarController controller = new ScrollbarController();
        // From state 2, kind 10 moves the controller to state 3 and starts a 500 ms animator.
        controller.animationState = 2;
        new DispatchRunnable(10, controller).run();
        assertEquals(3, controller.animationState);
        assertTrue(controller.animator.isStarted());
        assertEquals(500L, controller.animator.getDuration());
        // Idling past 500 ms lets the animator finish, and its last value is 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(0.0f, (Float) controller.animator.getAnimatedValue(), 0.0f);
    }

    @Test
    public void fadeStates() {
        ScrollbarController showing = new ScrollbarController();
        // In state 1 with the animator already running, the outcome is the same: state 3 and a 500
        // ms duration.
        showing.animator.start();
        showing.animationState = 1;
        new DispatchRunnable(10, showing).run();
        assertEquals(3, showing.animationState);
        assertEquals(500L, showing.animator.getDuration());
        ScrollbarController hidden = new ScrollbarController();
        // From the default state 0, nothing changes and no animator starts.
        new DispatchRunnable(10, hidden).run();
        assertEquals(0, hidden.animationState);
        assertFalse(hidden.animator.isStarted());
    }

    @Test
    public void pendingAnimationsAndGapCheck() {
        RecyclerView recycler = new RecyclerView();
        // With no animator set in K, the run does nothing and must not throw.
        new DispatchRunnable(11, recycler).run();
        DefaultChangeAnimator animator = new DefaultChangeAnimator();
        recycler.K = animator;
        // With no pending moves, nothing is moved into movesList.
        new DispatchRunnable(11, recycler).run();
        assertTrue(animator.movesList.isEmpty());
        animator.pendingMoves.add("move");
        // With one pending move, the batch is moved to movesList as a one-element list before the
        // NullPointerException that the test expects.
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(11, recycler).run());
        assertTrue(animator.pendingMoves.isEmpty());
        assertEquals(List.of(List.of("move")), animator.movesList);
        StaggeredGridLayoutManager layout = new StaggeredGridLayoutManager();
        // Kind 12 calls the gap check exactly once.
        new DispatchRunnable(12, layout).run();
        assertEquals(1, layout.gapChecks);
    }

    @Test
    public void dropDownRefreshesDrawableState() {
        DropDownList list = new DropDownList(context);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_enabled}, new ColorDrawable(0xFF2E7D32));
        list.setBackground(background);
        // Clearing the state leaves the background out of step with the list's own drawable state.
        background.setState(new int[0]);
        list.pendingRunnable = () -> { };
        // Kind 18 clears pendingRunnable and gives the background the list's current drawable
        // state again.
        new DispatchRunnable(18, list).run();
        assertNull(list.pendingRunnable);
        assertArrayEquals(list.getDrawableState(), background.getState());
    }

    @Test
    public void toolbarShowsOverflow() {
        Toolbar toolbar = new Toolbar();
        // With no menu view in h, the run must not throw.
        new DispatchRunnable(19, toolbar).run();
        toolbar.h = new ActionMenuView();
        new DispatchRunnable(19, toolbar).run();
        // A menu view with no presenter in z shows no popup.
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
        PopupMenu popup = new PopupMenu(context, new View(context));
        toolbar.h.z = new OverflowPresenter(popup);
        // With a presenter wrapping the popup, the run shows that popup.
        new DispatchRunnable(19, toolbar).run();
        assertSame(popup, ShadowPopupMenu.getLatestPopupMenu());
        assertTrue(shadowOf(popup).isShowing());
    }

    /** A scroller over an attached list of 100 rows, ramped up to full speed. */
    private AutoScroller scroller(float velocity) {
        // setupActivity takes the activity through to resumed, so the list is attached and can lay
        // out its rows.
        Activity activity = Robolectric.setupActivity(Activity.class);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(100, "row")));
        activity.setContentView(list);
        // Lets the clock pass 2 s, so that times before now stay positive
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AutoScroller scroller = new AutoScroller(list);
        long now = AnimationUtils.currentAnimationTimeMillis();
        // Because the animation started 1000 ms ago, valueAt is already at its cap of 0.5, so
        // ticks scroll at full speed.
        scroller.animation.startTime = now - 1000L;
        // The last tick was 16 ms ago, so the next tick covers 16 ms.
        scroller.animation.lastDeltaTime = now - 16L;
        scroller.animation.velocity = velocity;
        scroller.animating = true;
        return scroller;
    }

    private static int top(AutoScroller scroller) {
        // Each step in first visible position subtracts 1000, so the result keeps falling as the
        // list scrolls down, provided rows are under 1000 px tall. For example, a child top going
        // from 0 to -16 is a 16 px scroll.
        return scroller.listView.getChildAt(0).getTop() - scroller.listView.getFirstVisiblePosition() * 1000;
    }

    @Test
    public void autoScrollTickScrollsAndReposts() {
        AutoScroller scroller = scroller(1.0f);
        int top = top(scroller);
        // Kind 99 runs one tick: it scrolls the list and leaves animating true.
        new DispatchRunnable(99, scroller).run();
        // 16 ms at full speed (p = 0.5) and velocity 1
        assertEquals(top - 16, top(scroller));
        assertTrue(scroller.animating);
        // The next frames run the posted tick again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Further ticks keep scrolling past the first 16 px.
        assertTrue(top(scroller) < top - 16);
    }

    @Test
    public void autoScrollStopChecks() {
        AutoScroller stopped = scroller(1.0f);
        // With the stop 501 ms in the past, the stop check ends the animation.
        stopped.animation.stopTime = AnimationUtils.currentAnimationTimeMillis() - 501L;
        new DispatchRunnable(24, stopped).run();
        assertFalse(stopped.animating);
        // When scrolling up from the first row, the stop check also ends the animation.
        AutoScroller atTop = scroller(-1.0f);
        new DispatchRunnable(24, atTop).run();
        assertFalse(atTop.animating);
        AutoScroller reset = scroller(1.0f);
        List<Integer> actions = new ArrayList<>();
        reset.targetView = new View(context) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                actions.add(event.getAction());
                return true;
            }
        };
        // With both flags set and a target view, the first run sends the view one ACTION_CANCEL
        // and the second run sends nothing.
        reset.needsReset = true;
        reset.needsCancel = true;
        new DispatchRunnable(24, reset).run();
        new DispatchRunnable(24, reset).run();
        assertEquals(List.of(MotionEvent.ACTION_CANCEL), actions);
        AutoScroller neverStarted = scroller(1.0f);
        // With lastDeltaTime at 0, the check throws a RuntimeException.
        neverStarted.animation.lastDeltaTime = 0L;
        assertThrows(RuntimeException.class, () -> new DispatchRunnable(24, neverStarted).run());
    }

    @Test
    public void valueAtRamps() {
        ScrollAnimation animation = new ScrollAnimation();
        animation.startTime = 1000L;
        // From startTime 1000, the value gains 0.25 in the first 250 ms and stands at 0.5 at 2000.
        assertEquals(0.0f, animation.valueAt(1000L), 0.0f);
        assertEquals(0.25f, animation.valueAt(1250L), 0.0f);
        assertEquals(0.5f, animation.valueAt(2000L), 0.0f);
        animation.stopTime = 3000L;
        animation.stopValue = 0.5f;
        // After stopTime 3000, it starts from stopValue 0.5, gains 0.25 in 250 ms and stands at
        // 1.0 at 4000.
        assertEquals(0.5f, animation.valueAt(3000L), 0.0f);
        assertEquals(0.75f, animation.valueAt(3250L), 0.0f);
        assertEquals(1.0f, animation.valueAt(4000L), 0.0f);
    }
}
