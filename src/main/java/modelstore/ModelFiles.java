/*
 * File helpers: a copy that skips missing sources and logs failures instead of throwing, and
 * removal of a folder only when it is empty.
 */
package modelstore;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class ModelFiles {
    private ModelFiles() {
    }

    /** Copies from to to when from exists; a failed copy is logged. */
    public static void copy(File from, File to) {
        if (!from.exists()) {
            return;
        }
        try {
            // REPLACE_EXISTING overwrites an existing target instead of throwing
            // FileAlreadyExistsException.
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Log.e("ModelFiles", "Could not copy " + from, e);
        }
    }

    /** Deletes dir when it is empty; a folder that still holds files stays. */
    public static void removeDirectory(File dir) {
        // list returns null for a non-directory or on a read error, which leaves dir in place.
        String[] names = dir.list();
        if (names != null && names.length == 0) {
            dir.delete();
        }
    }
}
