/*
 * Walks three tasks end to end under Robolectric and prints their results instead of asserting.
 * First, a one-version old-layout model is migrated with kind 4, and the copy and the saved hash
 * are printed. Next, a logger with four latency samples is dispatched, and its first line is read
 * once the background executor has caught up. Last, a SerialExecutor with two queued tasks is
 * drained with kind 6. The registry must be initialized before the migrator is built.
 */
package example;

import android.content.Context;
import app.tasks.DispatchRunnable;
import concurrent.SerialExecutor;
import core.LoggerOptions;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import migration.ModelMigrator;
import mlshared.BackgroundExecutor;
import mlshared.ComponentRegistry;
import mlshared.ModelInfoStore;
import modelstore.ModelFileManager;
import ondevice.EventKey;
import ondevice.EventMultimap;
import ondevice.OnDeviceEventType;
import ondevice.OnDeviceLogger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Plays the app: builds targets, runs a few tasks as the app posts them, and prints what came back. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ComponentRegistry.initialize(context);

        // Version 2 is the only version, so it is the one that lands as flowers/0.
        File old = new File(context.getNoBackupFilesDir(), "com.google.firebase.ml.automl.models/cHJvamVjdA+YXBw/flowers/2");
        old.mkdirs();
        Files.writeString(new File(old, "model.tflite").toPath(), "weights");
        ModelMigrator migrator = new ModelMigrator(context, new ModelFileManager(context));
        new DispatchRunnable(4, migrator).run();
        System.out.println("migration done: " + migrator.migrationDone.task.isDone());
        System.out.println("migrated: " + new File(context.getNoBackupFilesDir(), "models/CUSTOM/flowers/0/model.tflite").exists());
        System.out.println("saved hash: " + context.getSharedPreferences(ModelInfoStore.PREFERENCES, 0).getString("flowers", null));

        OnDeviceLogger logger = new OnDeviceLogger();
        EventMultimap events = new EventMultimap();
        // The four samples, sorted 12, 18, 24, 30, sum to 84, so the mean is 21.
        events.map.put(new EventKey("labeler"), new ArrayList<>(List.of(12L, 30L, 18L, 24L)));
        logger.pendingEvents.put(OnDeviceEventType.AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION, events);
        new DispatchRunnable(logger, new LoggerOptions()).run();
        // Once this no-op task has run, the logging queued before it is done; get has no timeout
        // here, so a stuck executor blocks forever.
        FutureTask<Void> logged = new FutureTask<>(() -> null);
        BackgroundExecutor.INSTANCE.execute(logged);
        logged.get();
        // get(0) throws if nothing was logged under the tag.
        System.out.println("logged: " + ShadowLog.getLogsForTag("OnDeviceLogger").get(0).msg);

        SerialExecutor executor = new SerialExecutor();
        List<String> ran = new ArrayList<>();
        executor.queue.add(() -> ran.add("first"));
        executor.queue.add(() -> ran.add("second"));
        new DispatchRunnable(6, executor).run();
        // The printout shows which queued tasks ran, in what order, and the executor's generation
        // and state afterwards.
        System.out.println("drained: " + ran + ", generation " + executor.generation + ", state " + executor.state);
    }
}
