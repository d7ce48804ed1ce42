/*
 * Drives the model migration task through DispatchRunnable kind 4 against files laid out under the
 * old directory in no-backup storage. It then checks the new models/CUSTOM tree, what is left of
 * the old tree and the saved hashes. Old paths take the form project/model/version/file, and the
 * newest version of each model is copied to version 0 in the new layout. write builds old-layout
 * files. migrate runs the task and requires its completion signal to be finished, with a null
 * result, by the time run returns.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import migration.ModelMigrator;
import mlshared.ComponentRegistry;
import mlshared.ModelInfoStore;
import modelstore.ModelFileManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModelMigrationTest {
    private static final String PROJECT = "cHJvamVjdA+YXBw";

    private final Context context = RuntimeEnvironment.getApplication();
    private final File oldRoot = new File(context.getNoBackupFilesDir(), "com.google.firebase.ml.automl.models");
    private final File models = new File(context.getNoBackupFilesDir(), "models/CUSTOM");

    @Before
    public void setUp() {
        // Each test initializes the component registry before any migrator is built.
        ComponentRegistry.initialize(context);
    }

    private void write(String path, String text) throws IOException {
        File file = new File(oldRoot, path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), text);
    }

    private void migrate() {
        ModelMigrator migrator = new ModelMigrator(context, new ModelFileManager(context));
        new DispatchRunnable(4, migrator).run();
        // The task must already be done when run returns, so nothing here waits on another thread.
        assertTrue(migrator.migrationDone.task.isDone());
        assertNull(migrator.migrationDone.task.join());
    }

    @Test
    public void migratesNewestVersionsAndSavesHashes() throws IOException {
        // flowers has versions 1 and 3; only 3, the highest, is copied, and it becomes version 0.
        write(PROJECT + "/flowers/1/model.tflite", "old");
        write(PROJECT + "/flowers/3/model.tflite", "model");
        write(PROJECT + "/flowers/3/labels.txt", "rose");
        write(PROJECT + "/flowers/3/manifest.json", "{}");
        // birds has no labels.txt, so none appears in its new folder.
        write(PROJECT + "/birds/2/model.tflite", "model");
        write(PROJECT + "/birds/2/manifest.json", "{}");
        migrate();
        assertEquals("model", Files.readString(new File(models, "flowers/0/model.tflite").toPath()));
        assertEquals("rose", Files.readString(new File(models, "flowers/0/labels.txt").toPath()));
        assertTrue(new File(models, "flowers/0/manifest.json").exists());
        assertTrue(new File(models, "birds/0/manifest.json").exists());
        assertFalse(new File(models, "birds/0/labels.txt").exists());
        // Once every project has been moved, the whole old root is deleted.
        assertFalse(oldRoot.exists());
        SharedPreferences hashes = context.getSharedPreferences(ModelInfoStore.PREFERENCES, Context.MODE_PRIVATE);
        // One expected value serves both models, since both model.tflite files hold the same text;
        // hashes are stored under the model name.
        String sha256 = "9372c470eeadd5ecd9c3c74c2b3cb633f8e2f2fad799250a0f70d652b6b825e4";
        assertEquals(sha256, hashes.getString("flowers", null));
        assertEquals(sha256, hashes.getString("birds", null));
    }

    @Test
    public void oldLayoutRules() throws IOException {
        // The x+y folder is not migrated and stays in place, so the old root survives too.
        write("x+y/kept/1/model.tflite", "model");
        // temp is deleted rather than migrated.
        write("temp/partial", "x");
        // A version with labels but no model.tflite is neither moved nor deleted.
        write(PROJECT + "/unreadable/1/labels.txt", "rose");
        migrate();
        assertTrue(new File(oldRoot, "x+y/kept/1/model.tflite").exists());
        assertFalse(new File(oldRoot, "temp").exists());
        assertTrue(new File(oldRoot, PROJECT + "/unreadable/1/labels.txt").exists());
        assertFalse(new File(models, "unreadable/0").exists());
    }

    @Test
    public void noOldRootStillCompletes() {
        // With no old root at all, the task must still finish with a null result.
        migrate();
    }
}
