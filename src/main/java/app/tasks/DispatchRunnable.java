/*
 * Runs one of about two dozen small, unrelated jobs, chosen when the object is built, against a
 * single target object. The constructors fix the task number, and run() casts the target to the
 * type that job expects and acts on it. The jobs include draining a serial executor's queue,
 * moving stored model folders into a new directory layout, cancelling a pending timeout, fading
 * out a scrollbar, flushing aggregated latency samples as telemetry, releasing a wake lock and
 * stepping an auto-scroll that posts itself again each frame. Only the queue drain keeps shared
 * state, in the executor's state and generation fields, guarded by the lock on its queue.
 */
package app.tasks;

import logging.LogTask;
import logging.LogUtil;

import ondevice.AbstractEventMultimap;
import ondevice.AggregateBuilder;
import ondevice.AggregateEvent;
import ondevice.BackingMap;
import ondevice.EventKey;
import ondevice.EventMultimap;
import ondevice.KeySetView;
import ondevice.LatencyStats;
import ondevice.OnDeviceEventType;
import ondevice.OnDeviceLogType;
import ondevice.OnDeviceLogger;
import ondevice.RandomAccessWrappedList;
import ondevice.WrappedCollection;

import custom.AbstractCustomEventMultimap;
import custom.CustomAggregateBuilder;
import custom.CustomAggregateEvent;
import custom.CustomBackingMap;
import custom.CustomEventKey;
import custom.CustomEventMultimap;
import custom.CustomEventType;
import custom.CustomKeySetView;
import custom.CustomLatencyStats;
import custom.CustomLogType;
import custom.CustomLogger;
import custom.CustomRandomAccessList;

import android.animation.ValueAnimator;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import widget.DropDownList;
import widget.OverflowPresenter;
import widget.RecordBuilder;

import records.RecordFields;

import api.ApiClient;
import autoscroll.AutoScroller;
import autoscroll.ScrollAnimation;
import automl.ModelReference;
import bridge.PlatformBridge;
import channels.BinaryChannel;
import concurrent.SerialExecutor;
import core.ConnectionStatus;
import core.LoggerOptions;
import dart.DartChannel;
import fragments.FragmentRegistry;
import futures.CancellableFuture;
import ids.AppMetadata;
import messaging.PendingIntentJob;
import messaging.StatsRecord;
import migration.ModelMigrator;
import mlshared.BackgroundExecutor;
import mlshared.ComponentRegistry;
import mlshared.ModelInfoStore;
import mlshared.ModelKind;
import model.ModelName;
import modelstore.ModelFileManager;
import modelstore.ModelFiles;
import power.WakeLockHolder;
import queue.QueuedTask;
import recycler.ChangeAnimator;
import recycler.DefaultChangeAnimator;
import recycler.ScrollbarController;
import refs.ReferencePair;
import scheduler.TaskQueueRunner;
import signin.SignOutEvent;
import support.Casting;
import taskutil.TaskHelpers;
import telemetry.TelemetryEvent;
import util.Guards;
import util.LogWrapper;
import util.TimeoutHandle;

/** Runs one of several small tasks on its target, chosen by {@link #taskId}. */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); any value not matched by cases 0 to 23 falls through to the
     * auto-scroll branch.
     */
    public final int     taskId;
    /**
     * Cast by each branch to the type it needs, so a task number paired with the wrong kind of
     * target fails with ClassCastException when run.
     */
    public final Object target;

    /**
     * The caller must pair each task number with a target of the type that branch expects.
     */
    public DispatchRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Runs queued tasks one after another until the queue is empty. On its first pass it claims
     * the executor by setting state 4 and bumping generation, and it returns at once if state is
     * already 4. When it finds the queue empty it sets state 1, which lets a later drain claim the
     * executor again.
     */
    public void drainQueue() {
        // Makes sure the claim happens only on the first loop pass and not once per task.
        boolean started = false;
        // Collects any interrupt seen between tasks so that it can be restored when the drain
        // ends.
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                SerialExecutor executor = (SerialExecutor) target;
                Runnable task;
                // The ownership check, the claim, the poll and the release back to state 1 all
                // happen under the queue's monitor, so they are atomic with respect to other code
                // that locks the queue.
                synchronized (executor.queue) {
                    if (!started) {
                        // Another drain already owns the queue (state 4)
                        if (executor.state == 4) {
                            return;
                        }
                        // Incremented once for each drain that wins ownership, not once for each
                        // task it runs.
                        executor.generation += 1L;
                        executor.state = 4;
                        started = true;
                    }
                    // Polling under the same lock means the empty check and the switch to state 1
                    // cannot be split apart by another thread that adds to the queue.
                    task = executor.queue.poll();
                    if (task == null) {
                        executor.state = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the flag before each task, so an interrupt cannot
                // carry from one task into the next, and the OR keeps a record of it. For example,
                // if the flag is set only before the second task, this stays true and the
                // interrupt is restored on exit.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    // A RuntimeException is logged and the loop goes on to the next task; an Error
                    // leaves drainQueue and is handled in case 6.
                    LogUtil.error("SequentialExecutor", "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            // Runs whether the loop ends by returning or by an Error, so the thread's interrupt
            // status is never lost.
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                ((ClientConnection)target).onConnected();
                break;

            case 1: {
                // Reaches the client through the sign-out event's source connection. The
                // disconnect reason starts with the client's runtime class name, for example "a.B
                // disconnecting because it was signed out."
                ApiClient client = ((ClientConnection) ((SignOutEvent)target).source).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                break;
            }

            case 2:
                ((SignInHandler)target).callbacks.onFailure(new ConnectionStatus(4));
                break;

            case 3:
                throw null;
            case 4: {
                // Moves each model folder from the old layout under the no-backup files directory
                // into the file manager's custom-model layout, then completes migrationDone.
                ModelMigrator migrator = (ModelMigrator) target;
                File   parent = migrator.context.getNoBackupFilesDir();
                File   file   = new File(parent, "com.google.firebase.ml.automl.models");
                // listFiles returns null when the directory is missing or unreadable; in that case
                // nothing is moved, but migrationDone is still completed below.
                File[] files  = file.listFiles();
                if (files != null) {
                    for (int index = 0; index < files.length; index++) {
                        File modelRoot = files[index];
                        if (modelRoot.isDirectory()) {
                            // The limit of -1 keeps trailing empty strings. "abc+" therefore
                            // splits into two parts, "abc" and "", instead of one, while "a+b+c"
                            // gives three parts and is rejected.
                            String[] split = modelRoot.getName().split("\\+",-1);
                            ModelFileManager fileManager = migrator.fileManager;
                            // Migrated folders are named by two URL-safe Base64 parts joined with '+'
                            boolean validName = split.length == 2;
                            if (validName) {
                                try {
                                    String part = split[0];
                                    if (part != null) {
                                        // The decoded bytes are thrown away; a part that is not valid
                                        // Base64 throws IllegalArgumentException and marks the
                                        // folder as not a model root.
                                        Base64.decode(part, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                                    }
                                    // The second part is checked the same way as the first.
                                    part = split[1];
                                    if (part != null) {
                                        Base64.decode(part, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                                    }
                                } catch (IllegalArgumentException e) {
                                    // A folder whose name fails the check is not migrated; it can
                                    // only be deleted below if its name is "temp".
                                    validName = false;
                                }
                            }
                            if (validName) {
                                File[] modelFolders = modelRoot.listFiles();
                                Guards.checkNotNull(modelFolders);
                                // Each entry inside a valid root is a named model; only its
                                // highest version folder is carried over.
                                for (File modelFolder : modelFolders) {
                                    LogWrapper logger = ModelMigrator.LOGGER;
                                    fileManager.getClass();
                                    // -1 means modelFolder has no version subfolder, and such entries
                                    // are left alone.
                                    int version = ModelFileManager.latestVersion(modelFolder);
                                    if (version != -1) {
                                        // Builds the path modelFolder/<version>; for example,
                                        // version 3 gives ".../<name>/3".
                                        File latestVersionDir = new File(modelFolder.getAbsolutePath() + "/" + version);
                                        if (latestVersionDir.isDirectory()) {
                                            String name = modelFolder.getName();
                                            File versionDir;
                                            try {
                                                // The target is always version folder "0" under the
                                                // custom-model directory for the same name. A
                                                // failure here skips only this model, and the loop
                                                // moves on to the next one.
                                                File modelDir = fileManager.modelDirectory(name, ModelKind.CUSTOM, false);
                                                versionDir = new File(modelDir, "0");
                                            } catch (ModelException e) {
                                                logger.logException("FirebaseAutoMLMigrator", "Error creating model directory for " + name, e);
                                                continue;
                                            }
                                            // An existing version folder is reused. mkdir does not
                                            // create parent folders, so the model directory must
                                            // already exist for this to succeed.
                                            if (!versionDir.exists()) {
                                                if (!versionDir.mkdir()) {
                                                    logger.error("FirebaseAutoMLMigrator", "Error creating model directory for " + name);
                                                    continue;
                                                }
                                            }
                                            File modelFile = new File(versionDir, "model.tflite");
                                            // All three files (model, labels, manifest) are copied;
                                            // the old model folder is deleted only once committed.
                                            ModelFiles.copy(new File(latestVersionDir, "model.tflite"), modelFile);
                                            ModelFiles.copy(new File(latestVersionDir, "labels.txt"), new File(versionDir, "labels.txt"));
                                            ModelFiles.copy(new File(latestVersionDir, "manifest.json"), new File(versionDir, "manifest.json"));
                                            boolean committed;
                                            try {
                                                // If committing throws or returns false, the new
                                                // version folder is deleted so that no partial copy
                                                // is left, and the old model folder is kept.
                                                committed = fileManager.commitModel(name, ModelKind.CUSTOM);
                                            } catch (ModelException e) {
                                                logger.error("FirebaseAutoMLMigrator", "Error migrating model files for " + name);
                                                ModelFileManager.deleteRecursively(versionDir);
                                                continue;
                                            }
                                            if (committed) {
                                                // The source folder is deleted only after a
                                                // successful commit.
                                                ModelFileManager.deleteRecursively(modelFolder);
                                                // The hash is taken from the copied model file. A
                                                // null hash only means no hash is stored; the commit
                                                // still stands.
                                                String hash = hashing.Hashing.computeHash(modelFile);
                                                if (hash != null) {
                                                    logHash(logger, hash);
                                                    ModelInfoStore store = (ModelInfoStore) ComponentRegistry.getInstance().get(ModelInfoStore.class);
                                                    // The name comes from a directory name and is
                                                    // checked to be non-empty before a ModelName is
                                                    // built from it.
                                                    Guards.checkArgument("Model name cannot be null or empty", !TextUtils.isEmpty(name));
                                                    ModelName modelName = new ModelName(name);
                                                    ModelReference reference = new ModelReference(modelName);
                                                    store.saveHash(reference, hash);
                                                }
                                            }
                                            else {
                                                ModelFileManager.deleteRecursively(versionDir);
                                            }
                                        }
                                    }
                                }
                            }
                            else if (modelRoot.getName().equals("temp")) {
                                fileManager.getClass();
                                ModelFileManager.deleteRecursively(modelRoot);
                            }
                            // Every subdirectory that was visited ends here, whether or not it was
                            // migrated.
                            ModelFiles.removeDirectory(modelRoot);
                        }
                    }
                    // The old top-level folder is passed to removeDirectory once all of its
                    // children have been processed.
                    ModelFiles.removeDirectory(file);
                }
                // Reached whether or not the old folder existed, so anything waiting on
                // migrationDone is released.
                migrator.migrationDone.setResult(null);
                break;
            }

            case 5: {
                TimeoutHandle handle = (TimeoutHandle) target;
                // getAndSet(null) takes the pending value atomically, so only the first run that
                // finds it non-null removes the callback from the handler; any later run sees null
                // and does nothing.
                if (handle.callback.pending.getAndSet(null) != null) {
                    handle.handler.removeCallbacks(handle.callback);
                }
                break;
            }

            case 6:
                try {
                    // Errors pass through drainQueue's RuntimeException catch and arrive here.
                    drainQueue();
                } catch (Error e) {
                    // Resets the executor to state 1 under the same lock, so it does not stay
                    // marked as draining after the Error; the Error is then rethrown.
                    synchronized (((SerialExecutor)target).queue) {
                        ((SerialExecutor)target).state = 1;
                    }
                    throw e;
                }
                break;
            // Passing true asks for the running work to be interrupted as well as cancelled.
            case 7:((CancellableFuture)target).cancel(true);
                break;

            case 8: {
                ReferencePair pair = (ReferencePair) target;
                // Clearing both references means the pair no longer holds on to either object.
                pair.second = null;
                pair.first = null;
                break;
            }

            case 9:
                ((FragmentRegistry)target).getClass();
                throw new IllegalStateException("FragmentManager has not been attached to a host.");
            case 10: {
                ScrollbarController controller = (ScrollbarController) target;
                // State 1 cancels the running animator before the fade; state 2 fades directly;
                // any other state leaves the animator untouched.
                int state = controller.animationState;
                ValueAnimator valueAnimator = controller.animator;
                if (state != 1) {
                    if (state != 2) {
                        break;
                    }
                } else {
                    valueAnimator.cancel();
                }
                controller.animationState = 3;
                // Animates from the current value down to 0 over 500 ms, so the fade starts
                // without a jump; for example, 0.6 goes to 0. The cast requires a float animator.
                valueAnimator.setFloatValues((Float)valueAnimator.getAnimatedValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                break;
            }

            case 11: {
                ChangeAnimator itemAnimator = ((RecyclerView)target).K;
                if (itemAnimator != null) {
                    DefaultChangeAnimator animator = (DefaultChangeAnimator) itemAnimator;
                    ArrayList pendingRemovals = animator.pendingRemovals;
                    // All four emptiness flags are taken before any list is cleared, so the checks
                    // further down see the state as it was on entry.
                    boolean noRemovals = pendingRemovals.isEmpty();
                    ArrayList pendingMoves = animator.pendingMoves;
                    boolean noMoves = pendingMoves.isEmpty();
                    ArrayList pendingChanges = animator.pendingChanges;
                    boolean noChanges = pendingChanges.isEmpty();
                    ArrayList pendingAdditions = animator.pendingAdditions;
                    boolean noAdditions = pendingAdditions.isEmpty();
                    if (!noRemovals || !noMoves || !noAdditions || !noChanges) {
                        Iterator removals = pendingRemovals.iterator();
                        if (removals.hasNext()) {
                            removals.next().getClass();
                            throw new ClassCastException();
                        }
                        pendingRemovals.clear();
                        if (!noMoves) {
                            // The copy lets pendingMoves be cleared at once while the batch is
                            // tracked in movesList; the batch is removed from movesList only after
                            // it has been emptied.
                            ArrayList moveBatch = new ArrayList();
                            moveBatch.addAll(pendingMoves);
                            animator.movesList.add(moveBatch);
                            pendingMoves.clear();
                            if (!noRemovals) {
                                Casting.checkCast(moveBatch.get(0));
                                throw null;
                            }
                            Iterator moves = moveBatch.iterator();
                            if (moves.hasNext()) {
                                Casting.checkCast(moves.next());
                                throw null;
                            }
                            moveBatch.clear();
                            animator.movesList.remove(moveBatch);
                        }
                        if (!noChanges) {
                            // Changes are batched the same way as moves, using changesList.
                            ArrayList changeBatch = new ArrayList();
                            changeBatch.addAll(pendingChanges);
                            animator.changesList.add(changeBatch);
                            pendingChanges.clear();
                            if (!noRemovals) {
                                Casting.checkCast(changeBatch.get(0));
                                throw null;
                            }
                            Iterator changes = changeBatch.iterator();
                            if (changes.hasNext()) {
                                Casting.checkCast(changes.next());
                                throw null;
                            }
                            changeBatch.clear();
                            animator.changesList.remove(changeBatch);
                        }
                        if (!noAdditions) {
                            // Additions are batched last, using additionsList, after removals,
                            // moves and changes.
                            ArrayList additionBatch = new ArrayList();
                            additionBatch.addAll(pendingAdditions);
                            animator.additionsList.add(additionBatch);
                            pendingAdditions.clear();
                            // Uses the flags captured on entry, not the lists, which have been
                            // cleared by now.
                            if (!noRemovals || !noMoves || !noChanges) {
                                additionBatch.get(0).getClass();
                                throw new ClassCastException();
                            }
                            Iterator additions = additionBatch.iterator();
                            if (additions.hasNext()) {
                                additions.next().getClass();
                                throw new ClassCastException();
                            }
                            additionBatch.clear();
                            animator.additionsList.remove(additionBatch);
                        }
                    }
                }
                break;
            }

            case 12:
                ((StaggeredGridLayoutManager)target).J();
                break;

            case 13: {
                // Flushes aggregated image-label latency samples. For each event key it copies and
                // sorts the samples, works out the mean and percentiles, builds an aggregate event
                // with the count, key and stats, and hands logging to the background executor.
                // Afterwards the event type is removed so the same samples are not sent again.
                OnDeviceLogger logger = (OnDeviceLogger) target;
                HashMap map = logger.pendingEvents;
                OnDeviceEventType eventType = OnDeviceEventType.AGGREGATED_ON_DEVICE_IMAGE_LABEL_DETECTION;
                EventMultimap multimap =(EventMultimap) map.get(eventType);
                if (multimap != null) {
                    AbstractEventMultimap cached = multimap;
                    KeySetView keys = cached.keySetView;
                    // The key-set view is created lazily and cached on the multimap, so later
                    // flushes reuse it.
                    if (keys == null) {
                        EventMultimap owner   = (EventMultimap) cached;
                        BackingMap backing = owner.map;
                        keys = cached.keySetView = new KeySetView(owner, backing);
                    }
                    for (Object value : keys) {
                        List values = (List) multimap.map.get(value);
                        if (values == null) {
                            values = new ArrayList(3);
                        }
                        Collection collection;
                        // The wrapper depends on whether the list supports RandomAccess; both
                        // kinds wrap the multimap, the key and the list.
                        if (!(values instanceof RandomAccess)) {
                            collection = new WrappedCollection(multimap, value, values, null);
                        }
                        else {
                            collection = new RandomAccessWrappedList(multimap, value, values, null);
                        }
                        // Sorting a copy leaves the multimap's own list unchanged, and the
                        // ascending order lets percentile work by rank.
                        ArrayList sorted = new ArrayList(collection);
                        Collections.sort(sorted);
                        RecordFields stats = new RecordFields();
                        long total = 0L;
                        // For example, samples 30, 10 and 20 sort to 10, 20, 30 with a total of
                        // 60, giving a mean of 20. The division truncates, so samples 1 and 2 give
                        // a mean of 1.
                        for (Long l : (ArrayList<Long>) sorted) {
                            total = l + total;
                        }
                        // ANDing with Long.MAX_VALUE clears the sign bit, so the stored value is
                        // never negative; for example, -1 would become Long.MAX_VALUE.
                        stats.value =  total / sorted.size() & Long.MAX_VALUE;
                        // percentile is called on the sorted copy at 100, 75, 50, 25 and 0,
                        // filling one field for each.
                        stats.maximum =  OnDeviceLogger.percentile(sorted, 100.0d) & Long.MAX_VALUE;
                        stats.detail =  OnDeviceLogger.percentile(sorted, 75.0d) & Long.MAX_VALUE;
                        stats.median =  OnDeviceLogger.percentile(sorted, 50.0d) & Long.MAX_VALUE;
                        stats.lowerQuartile =  OnDeviceLogger.percentile(sorted, 25.0d) & Long.MAX_VALUE;
                        stats.minimum =  OnDeviceLogger.percentile(sorted, 0.0d) & Long.MAX_VALUE;
                        LatencyStats latency = new LatencyStats(stats);
                        int count = sorted.size();
                        EventKey key  = (EventKey) value;
                        RecordFields record = new RecordFields();
                        record.value = OnDeviceLogType.TYPE_THICK;
                        AggregateBuilder builder = new AggregateBuilder();
                        // Clears the sign bit; a list size is never negative, so the count passes
                        // through unchanged.
                        builder.count =  (count & Integer.MAX_VALUE);
                        builder.key = key;
                        builder.stats = latency;
                        record.detail = new AggregateEvent(builder);
                        final TelemetryEvent event =new TelemetryEvent(record, 0);
                        String sessionId = logger.sessionId();
                        // Logging runs on the background executor with the value 4; case 14 passes
                        // 5 instead.
                        BackgroundExecutor.INSTANCE.execute(new LogTask(logger, event, eventType, sessionId, 4));
                    }
                    // The entry is removed only after a log task has been queued for every key.
                    map.remove(eventType);
                }
                break;
            }

            case 14: {
                // Does the same as case 13 for custom-model label events, using StatsRecord,
                // RecordBuilder, the custom wrapper types and the value 5.
                CustomLogger logger = (CustomLogger) target;
                HashMap map = logger.pendingEvents;
                CustomEventType eventType = CustomEventType.AGGREGATED_CUSTOM_IMAGE_LABEL_DETECTION;
                CustomEventMultimap multimap =(CustomEventMultimap) map.get(eventType);
                if (multimap != null) {
                    AbstractCustomEventMultimap cached   = multimap;
                    CustomKeySetView keys = cached.keySetView;
                    if (keys == null) {
                        CustomEventMultimap owner   = (CustomEventMultimap) cached;
                        CustomBackingMap backing = owner.map;
                        // The view is cached on first use, as in case 13.
                        keys = cached.keySetView = new CustomKeySetView(owner, backing);
                    }
                    for (Object value : keys) {
                        List values = (List) multimap.map.get(value);
                        if (values == null) {
                            values = new ArrayList(3);
                        }
                        Collection collection;
                        if (!(values instanceof RandomAccess)) {
                            collection = new WrappedCollection(multimap, value, values, null);
                        }
                        else {
                            collection = new CustomRandomAccessList(multimap, value, values, null);
                        }
                        ArrayList sorted = new ArrayList(collection);
                        Collections.sort(sorted);
                        StatsRecord stats = new StatsRecord();
                        long total = 0L;
                        for (Long l : (ArrayList<Long>) sorted) {
                            total = l + total;
                        }
                        // Gives the same truncated mean with the sign bit cleared as in case 13;
                        // for example, samples 4 and 7 give a mean of 5.
                        stats.mean =  total / sorted.size() & Long.MAX_VALUE;
                        stats.max =  CustomLogger.percentile(sorted, 100.0d) & Long.MAX_VALUE;
                        stats.p75 =  CustomLogger.percentile(sorted, 75.0d) & Long.MAX_VALUE;
                        stats.median =  CustomLogger.percentile(sorted, 50.0d) & Long.MAX_VALUE;
                        stats.p25 =  CustomLogger.percentile(sorted, 25.0d) & Long.MAX_VALUE;
                        stats.min =  CustomLogger.percentile(sorted, 0.0d) & Long.MAX_VALUE;
                        CustomLatencyStats latency = new CustomLatencyStats(stats);
                        int count = sorted.size();
                        CustomEventKey key  = (CustomEventKey) value;
                        RecordBuilder record = new RecordBuilder();
                        record.type = CustomLogType.TYPE_THICK;
                        CustomAggregateBuilder builder = new CustomAggregateBuilder();
                        builder.count =  (count & Integer.MAX_VALUE);
                        builder.key = key;
                        builder.stats = latency;
                        record.payload = new CustomAggregateEvent(builder);
                        final TelemetryEvent event =new TelemetryEvent(record, 0);
                        String sessionId = logger.sessionId();
                        // Hands logging to the background executor, as in case 13, but with the
                        // value 5.
                        BackgroundExecutor.INSTANCE.execute(new LogTask(logger, event, eventType, sessionId, 5));
                    }
                    // Removed after all keys are queued, so these samples are sent only once.
                    map.remove(eventType);
                }
                break;
            }

            case 15:
                while (true) {
                    TaskQueueRunner runner = (TaskQueueRunner) target;
                    boolean idle = false;
                    synchronized (runner) {
                        Iterator queued = runner.queues.iterator();
                        if (queued.hasNext()) {
                            QueuedTask task = (QueuedTask) queued.next();
                            runner.getClass();
                            task.getClass();
                            throw null;
                        }
                        // The runner counts as idle when nextWakeUp is above Long.MIN_VALUE and
                        // activeCount is not negative; the wait value then becomes -1 and the loop
                        // returns.
                        if (Long.MIN_VALUE < runner.nextWakeUp && runner.activeCount >= 0) {
                            idle = true;
                        }
                        else {
                            runner.queues.remove(null);
                        }
                    }
                    long waitNanos;
                    if (idle) {
                        waitNanos = -1L;
                    } else {
                        ((Object) null).getClass();
                        TaskHelpers.run(null);
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // Splits the wait for Object.wait(long, int); for example, 2,500,000 ns
                        // becomes 2 ms plus 500,000 ns.
                        long millis = waitNanos / 1000000L;
                        long nanos = waitNanos - 1000000L * millis;
                        synchronized (runner) {
                            try {
                                // An interrupt during the wait is swallowed, and the loop checks
                                // the queues again.
                                runner.wait(millis, (int) nanos);
                            } catch (InterruptedException ex) {

                            }
                        }
                    }
                }

            case 16: {
                Object pendingData;
                // The value is swapped out under the lock and passed on only after the lock is
                // released.
                synchronized (((androidx.lifecycle.y_2)target).a) {
                    pendingData = ((androidx.lifecycle.y_2)target).f;
                    ((androidx.lifecycle.y_2)target).f = androidx.lifecycle.y_2.k;
                }
                ((androidx.lifecycle.y_2)target).j(pendingData);
                break;
            }

            case 17: {
                WakeLockHolder holder = (WakeLockHolder) target;
                PowerManager.WakeLock wakeLock = holder.wakeLock;
                // Releases the wake lock only if it is currently held.
                if (wakeLock.isHeld()) {
                    try {
                        wakeLock.release();
                    } catch (RuntimeException e) {
                        // Only an exception of exactly class RuntimeException is logged as an
                        // already-released lock; any subclass, such as IllegalStateException, is
                        // rethrown.
                        if (!e.getClass().equals(RuntimeException.class)) {
                            throw e;
                        }
                        Log.e("WakeLock", String.valueOf(holder.tag).concat(" was already released!"), e);
                    }
                }
                break;
            }

            case 18: {
                DropDownList dropDown = (DropDownList) target;
                // Marks that no runnable is pending before the drawable state is refreshed.
                dropDown.pendingRunnable = null;
                dropDown.drawableStateChanged();
                break;
            }

            case 19: {
                ActionMenuView actionMenuView = ((Toolbar)target).h;
                // The overflow menu is shown only when both the menu view and its presenter exist.
                if (actionMenuView != null) {
                    OverflowPresenter presenter = actionMenuView.z;
                    if (presenter != null) {
                        presenter.showOverflowMenu();
                    }
                }
                break;
            }
            case 20: {
                PendingIntentJob job       = (PendingIntentJob) target;
                String action = job.intent.getAction();
                // A null action is logged as "null".
                Log.w("FirebaseInstanceId", "Service took too long to process intent: " + action + " App may get closed.");
                job.completionSource.task.trySetResult(null);
                break;
            }
            case 21: {
                FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) target;
                if (firebaseInstanceId.h.a()) {
                    if (firebaseInstanceId.d(firebaseInstanceId.e(AppMetadata.defaultSenderId(firebaseInstanceId.b), "*"))) {
                        firebaseInstanceId.g();
                    }
                }
                break;
            }
            case 22: {
                Object handle = ((io.flutter.plugin.platform.c_2)target).i;
                break;
            }

            case 23: {
                PlatformBridge bridge = (PlatformBridge) target;
                BinaryChannel channel = bridge.channel;
                io.flutter.plugin.editing.j_2 callback  = new io.flutter.plugin.editing.j_2(15, bridge);
                ((DartChannel) channel).execute(callback);
                break;
            }
            default: {
                AutoScroller scroller = (AutoScroller) target;
                // Does one frame of auto-scrolling. A pending reset starts a new run at the
                // current time with no stop time, then the list is scrolled and this runnable
                // posts itself for the next frame.
                if (scroller.animating) {
                    boolean needsReset = scroller.needsReset;
                    ScrollAnimation animation = scroller.animation;
                    if (needsReset) {
                        scroller.needsReset = false;
                        long start = animation.startTime = AnimationUtils.currentAnimationTimeMillis();
                        // A stopTime of -1 means no stop has been requested, so the time-based
                        // check below cannot end this run.
                        animation.stopTime = -1L;
                        animation.lastDeltaTime = start;
                        animation.stopValue = 0.5f;
                    }
                    // Stops once the ramp-down after a requested stop has passed, or when
                    // shouldAnimate() says no. For example, with stopTime 1000 and
                    // rampDownDuration 500, scrolling stops once the time exceeds 1500.
                    if ((animation.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > animation.stopTime + animation.rampDownDuration) || !scroller.shouldAnimate()) {
                        scroller.animating = false;
                    }
                    else {
                        boolean needsCancel = scroller.needsCancel;
                        View targetView = scroller.targetView;
                        // Sends the cancel at most once per reset, since the flag is cleared right
                        // away.
                        if (needsCancel) {
                            scroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // ACTION_CANCEL is sent once per reset so the target view drops any
                            // touch it is tracking before the list scrolls.
                            MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            targetView.onTouchEvent(event);
                            event.recycle();
                        }
                        // A lastDeltaTime of 0 means no start time has been recorded yet.
                        if (animation.lastDeltaTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float progress = animation.valueAt(currentAnimationTimeMillis);
                        long elapsed = currentAnimationTimeMillis - animation.lastDeltaTime;
                        animation.lastDeltaTime = currentAnimationTimeMillis;
                        // The factor 4p(1 - p) is 0 at p = 0 and p = 1 and peaks at 1 when p =
                        // 0.5. For example, 16 ms at p = 0.5 with velocity 10 gives 160 px, and p
                        // = 0.25 gives 120 px; the cast truncates toward zero.
                        int delta = (int) (elapsed * (progress * 4.0f + -4.0f * progress * progress) * animation.velocity);
                        scroller.listView.scrollListBy(delta);
                        // Posting itself again keeps the scrolling going frame by frame until
                        // animating becomes false.
                        targetView.postOnAnimation(this);
                    }
                }
                break;
            }
        }
    }

    private static void logHash(LogWrapper logger, String hash) {
        // Used only by the migration in case 4, after a hash has been computed for a moved model.
        logger.debug("FirebaseAutoMLMigrator", "Calculated hash value is: " + hash);
    }

    /**
     * Only the task is stored as the target; the source argument does not affect the runnable.
     */
    public DispatchRunnable(TaskSource source, DeferredTask task) {
        this.taskId = 3;
        this.target = task;
    }

    /**
     * Builds the flush for on-device events; the options argument is not stored.
     */
    public DispatchRunnable(OnDeviceLogger logger, LoggerOptions options) {
        this.taskId = 13;
        this.target = logger;
    }

    /**
     * Builds the flush for custom-model events; the options argument is not stored.
     */
    public DispatchRunnable(CustomLogger logger, LoggerOptions options) {
        this.taskId = 14;
        this.target = logger;
    }

    /**
     * Only the platform view is kept; the flags argument is not stored.
     */
    public DispatchRunnable(io.flutter.plugin.platform.c_2 platformView, int flags) {
        this.taskId = 22;
        this.target = platformView;
    }
}
