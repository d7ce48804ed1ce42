/*
 * Checks that dispatching a logger that holds pending aggregated latency samples writes one log
 * line per event key, with a count and summary statistics, and then drops that event type from the
 * pending map. Logging runs on the shared background executor, so every check first calls logged,
 * which waits for that executor before it reads the Robolectric log buffer for the tag. The
 * on-device and custom loggers get the same kind of data but use different field names, and only
 * the custom line carries a p75. A last test pins percentile's end points and checks that an empty
 * logger logs nothing.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.LoggerOptions;
import custom.CustomEventKey;
import custom.CustomEventMultimap;
import custom.CustomEventType;
import custom.CustomLogger;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import mlshared.BackgroundExecutor;
import ondevice.EventKey;
import ondevice.EventMultimap;
import ondevice.OnDeviceEventType;
import ondevice.OnDeviceLogger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LatencyAggregateTest {
    /** What the tag logged once the background executor has run everything queued before. */
    private static String logged(String tag) throws Exception {
        // A no-op task is queued behind the logging work, and getting its result blocks until the
        // executor reaches it. A TimeoutException after 10 seconds fails the test instead of
        // hanging it.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        BackgroundExecutor.INSTANCE.execute(done);
        done.get(10, TimeUnit.SECONDS);
        // Messages are joined with newlines so that callers can count one line per log call.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void onDeviceAggregatesEachKey() throws Exception {
        OnDeviceLogger logger = new OnDeviceLogger();
        EventMultimap events = new EventMultimap();
        // Values arrive unsorted, and one list is an ArrayList while the other is a LinkedList, so
        // the statistics must not depend on input order or list type. Sorted, a is 5, 7, 9: the
        // mean is 21 / 3 = 7, the median 7, the lowest 5 and the highest 9.
        events.map.put(new EventKey("a"), new ArrayList<>(List.of(9L, 5L, 7L)));
        events.map.put(new EventKey("b"), new LinkedList<>(List.of(40L, 10L, 20L)));
        logger.pendingEvents.put(OnDeviceEventType.AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION, events);
        new DispatchRunnable(logger, new LoggerOptions()).run();
        String lines = logged("OnDeviceLogger");
        // There is one line per key, and each begins with the event type, the session id and
        // count=3, since both keys hold three values.
        assertEquals(2, lines.lines().count());
        assertTrue(lines.contains("AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION session=" + logger.sessionId()
                + " {value=TYPE_THICK, detail={count=3, key="));
        // detail repeats the maximum here, 9 for a and 40 for b.
        assertTrue(lines.contains("key=a, stats={value=7, detail=9, maximum=9, median=7, lowerQuartile=5, minimum=5}"));
        // 70 / 3 truncates to 23
        assertTrue(lines.contains("key=b, stats={value=23, detail=40, maximum=40, median=20, lowerQuartile=10, minimum=10}"));
        // The dispatched type is removed from pendingEvents, so the same samples are not logged a
        // second time.
        assertFalse(logger.pendingEvents.containsKey(OnDeviceEventType.AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION));
    }

    @Test
    public void customAggregatesEachKey() throws Exception {
        CustomLogger logger = new CustomLogger();
        CustomEventMultimap events = new CustomEventMultimap();
        events.map.put(new CustomEventKey("a"), new ArrayList<>(List.of(9L, 5L, 7L)));
        events.map.put(new CustomEventKey("b"), new LinkedList<>(List.of(4L, 1L, 3L, 2L)));
        logger.pendingEvents.put(CustomEventType.AGGREGATED_CUSTOM_IMAGE_LABEL_DETECTION, events);
        new DispatchRunnable(logger, new LoggerOptions()).run();
        String lines = logged("CustomLogger");
        assertEquals(2, lines.lines().count());
        assertTrue(lines.contains("AGGREGATED_CUSTOM_IMAGE_LABEL_DETECTION session=" + logger.sessionId()
                + " {type=TYPE_THICK, payload={count="));
        // For a, sorted 5, 7, 9, p75 is the top value 9 and p25 the bottom value 5.
        assertTrue(lines.contains("count=3, key=a, stats={mean=7, max=9, p75=9, median=7, p25=5, min=5}"));
        // For b, sorted 1, 2, 3, 4, the mean 10 / 4 truncates to 2, the median is the lower middle
        // value 2 and p75 is 3.
        assertTrue(lines.contains("count=4, key=b, stats={mean=2, max=4, p75=3, median=2, p25=1, min=1}"));
        assertFalse(logger.pendingEvents.containsKey(CustomEventType.AGGREGATED_CUSTOM_IMAGE_LABEL_DETECTION));
    }

    @Test
    public void percentileAndEmptyLogger() throws Exception {
        List<Long> sorted = List.of(1L, 2L, 3L, 4L, 5L);
        // On 1 to 5, percentile 0 gives the first element, 50 the middle one and 100 the last.
        assertEquals(1L, OnDeviceLogger.percentile(sorted, 0.0d));
        assertEquals(3L, OnDeviceLogger.percentile(sorted, 50.0d));
        assertEquals(5L, OnDeviceLogger.percentile(sorted, 100.0d));
        // A logger with no pending events must log nothing; this relies on the tag's log being
        // empty when the test starts.
        new DispatchRunnable(new OnDeviceLogger(), new LoggerOptions()).run();
        assertEquals("", logged("OnDeviceLogger"));
    }
}
