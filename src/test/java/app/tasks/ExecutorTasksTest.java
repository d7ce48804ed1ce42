/*
 * Robolectric tests of DispatchRunnable kinds 5 to 20. They cover cancelling a posted timeout,
 * draining a SerialExecutor in order, the drain's rules for exceptions, Errors, interrupts and
 * ownership, cancelling a future, clearing a pair, warning about a slow intent, and what several
 * other kinds throw.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import concurrent.CallbackRunnable;
import concurrent.SerialExecutor;
import fragments.FragmentRegistry;
import futures.CancellableFuture;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import messaging.PendingIntentJob;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import queue.QueuedTask;
import refs.ReferencePair;
import scheduler.TaskQueueRunner;
import util.TimeoutHandle;

@RunWith(RobolectricTestRunner.class)
public class ExecutorTasksTest {
    /**
     * Records which tasks ran, in order.
     */
    private final List<String> ran = new ArrayList<>();
    /**
     * JUnit makes a fresh test instance per method, so executor state never carries between tests.
     */
    private final SerialExecutor executor = new SerialExecutor();

    @Test
    public void cancelledTimeoutNeverRuns() {
        Handler handler = new Handler(Looper.getMainLooper());
        CallbackRunnable callback = new CallbackRunnable(() -> ran.add("timeout"));
        // The post stays queued until the looper is idled below.
        handler.postDelayed(callback, 1000L);
        TimeoutHandle handle = new TimeoutHandle(handler, callback);
        // Kind 5 is expected to remove the callback from the handler.
        new DispatchRunnable(5, handle).run();
        assertFalse(handler.hasCallbacks(callback));
        // A second cancel must not throw, even with nothing left to remove.
        new DispatchRunnable(5, handle).run();
        // Idling two seconds passes the 1000 delay, so a surviving post would run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Nothing ran, so the timeout never fired.
        assertTrue(ran.isEmpty());
    }

    @Test
    public void drainRunsQueueInOrder() {
        executor.queue.add(() -> ran.add("first"));
        executor.queue.add(() -> ran.add("second"));
        // Kind 6 drains on the calling thread, so results are visible right after run returns.
        new DispatchRunnable(6, executor).run();
        assertEquals(List.of("first", "second"), ran);
        assertTrue(executor.queue.isEmpty());
        // A finished drain leaves the executor idle in state 1, with the generation advanced once.
        assertEquals(1, executor.state);
        assertEquals(1L, executor.generation);
    }

    @Test
    public void drainRules() {
        // A RuntimeException is logged and the drain goes on; the next task does not see the
        // interrupt, which is put back afterwards.
        executor.queue.add(() -> {
            // This task both sets the interrupt flag and throws, so one drain tests both rules.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("boom");
        });
        executor.queue.add(() -> ran.add("interrupted " + Thread.currentThread().isInterrupted()));
        new DispatchRunnable(6, executor).run();
        // Thread.interrupted reads and clears the flag, so the interrupt put back by the drain
        // does not leak into later tests.
        assertTrue(Thread.interrupted());
        // "interrupted false" shows the flag was cleared before the second task ran.
        assertEquals(List.of("interrupted false"), ran);
        // The exception is logged under tag SequentialExecutor with its throwable attached.
        assertEquals("boom", ShadowLog.getLogsForTag("SequentialExecutor").get(0).throwable.getMessage());
        // An Error ends the drain and leaves the executor idle.
        executor.queue.add(() -> {
            throw new Error("fatal");
        });
        executor.queue.add(() -> ran.add("after error"));
        // An Error propagates out of run instead of being logged.
        assertThrows(Error.class, () -> new DispatchRunnable(6, executor).run());
        assertEquals(1, executor.state);
        // The second task stays queued, and the executor is back to idle, so a later drain can
        // still pick it up.
        assertEquals(1, executor.queue.size());
        // A drain that finds another one owning the queue returns at once.
        executor.state = 4;
        new DispatchRunnable(6, executor).drainQueue();
        // The queue is untouched because this drain returned at once.
        assertEquals(1, executor.queue.size());
        // The generation reads 2 after these three drain calls.
        assertEquals(2L, executor.generation);
    }

    @Test
    public void cancelFuture() {
        CancellableFuture future = new CancellableFuture();
        // Kind 7 is expected to cancel the future, which CompletableFuture then reports through
        // isCancelled.
        new DispatchRunnable(7, future).run();
        assertTrue(future.isCancelled());
    }

    @Test
    public void clearPair() {
        ReferencePair pair = new ReferencePair("a", "b");
        // Kind 8 is expected to null both references.
        new DispatchRunnable(8, pair).run();
        assertNull(pair.first);
        assertNull(pair.second);
    }

    @Test
    public void slowIntentWarnsAndCompletes() {
        PendingIntentJob job = new PendingIntentJob(new Intent("app.SEND"));
        // Kind 20 logs the warning with the intent's action, then completes the job's task.
        new DispatchRunnable(20, job).run();
        assertEquals("Service took too long to process intent: app.SEND App may get closed.",
                ShadowLog.getLogsForTag("FirebaseInstanceId").get(0).msg);
        assertTrue(job.completionSource.task.isDone());
        // The task must be done with a null result, so join returns at once instead of blocking.
        assertNull(job.completionSource.task.join());
    }

    @Test
    public void tasksAsWritten() {
        // Building a dispatch from a TaskSource and a DeferredTask and running it throws
        // NullPointerException.
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(new TaskSource(), new DeferredTask()).run());
        // Kind 9 on a FragmentRegistry throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new DispatchRunnable(9, new FragmentRegistry()).run());
        TaskQueueRunner runner = new TaskQueueRunner();
        // Kind 15 on an empty runner with activeCount 0 returns without throwing.
        new DispatchRunnable(15, runner).run();
        runner.queues.add(new QueuedTask());
        // With one queue present, kind 15 throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(15, runner).run());
        runner.queues.clear();
        runner.activeCount = -1;
        // With no queues but activeCount -1, kind 15 also throws NullPointerException.
        assertThrows(NullPointerException.class, () -> new DispatchRunnable(15, runner).run());
    }
}
