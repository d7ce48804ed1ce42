/*
 * Manages model folders under the app's no-backup files directory, laid out as
 * models/[temp/]KIND/name/VERSION. commitModel makes the model's folder through modelDirectory,
 * then uses latestVersion to check that the newest version holds model.tflite.
 */
package modelstore;

import android.content.Context;

import app.tasks.ModelException;
import mlshared.ModelKind;

import java.io.File;

/** Keeps each model's files in numbered version folders under its own root. */
public class ModelFileManager {
    private final File root;

    public ModelFileManager(Context context) {
        root = new File(context.getNoBackupFilesDir(), "models");
    }

    /** The highest whole-number folder name in dir, or -1 when there is none. */
    public static int latestVersion(File dir) {
        // Starts at -1 so an empty or unreadable folder reports no version.
        int latest = -1;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // One to nine digits keep parseInt within int range; for example, subfolders 1, 3
                // and tmp give 3.
                if (file.isDirectory() && file.getName().matches("\\d{1,9}")) {
                    latest = Math.max(latest, Integer.parseInt(file.getName()));
                }
            }
        }
        return latest;
    }

    /** The model's folder, made if missing; temporary ones live under "temp". */
    public File modelDirectory(String name, ModelKind kind, boolean temporary) throws ModelException {
        // For example, a temporary CUSTOM model m maps to models/temp/CUSTOM/m.
        File dir = new File(root, (temporary ? "temp/" : "") + kind + "/" + name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new ModelException("Could not create model directory " + dir);
        }
        return dir;
    }

    public static void deleteRecursively(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                deleteRecursively(child);
            }
        }
        // Children go first because File.delete fails on a non-empty directory.
        file.delete();
    }

    /** True when the model's newest version folder holds its model file. */
    public boolean commitModel(String name, ModelKind kind) throws ModelException {
        File dir = modelDirectory(name, kind, false);
        // modelDirectory creates the folder if it is missing, so checking a new model leaves an
        // empty folder and returns false.
        int version = latestVersion(dir);
        return version != -1 && new File(dir, version + "/model.tflite").isFile();
    }
}
