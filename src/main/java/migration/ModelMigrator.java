/*
 * Bundles what a migration works with: the app context, the target ModelFileManager and a
 * CompletionSource whose task signals the outcome.
 */
package migration;

import android.content.Context;

import futures.CompletionSource;
import modelstore.ModelFileManager;
import util.LogWrapper;

/** Moves models from the old folder layout into the file manager's; see DispatchRunnable case 4. */
public class ModelMigrator {
    /**
     * Shared by all migrators; it only forwards to android.util.Log.
     */
    public static final LogWrapper LOGGER = new LogWrapper();

    public final Context context;
    public final ModelFileManager fileManager;
    /**
     * setResult may be called only once; a second call throws IllegalStateException.
     */
    public final CompletionSource migrationDone = new CompletionSource();

    public ModelMigrator(Context context, ModelFileManager fileManager) {
        this.context = context;
        this.fileManager = fileManager;
    }
}
