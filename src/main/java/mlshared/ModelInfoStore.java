/*
 * Persists a model's hash in the private "model_info" SharedPreferences file, keyed by the model's
 * name.
 */
package mlshared;

import android.content.Context;
import android.content.SharedPreferences;

import automl.ModelReference;

/** Keeps each model's file hash in SharedPreferences under the model's name. */
public class ModelInfoStore {
    public static final String PREFERENCES = "model_info";

    private final SharedPreferences preferences;

    public ModelInfoStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void saveHash(ModelReference reference, String hash) {
        // apply writes asynchronously, and a second save under the same name overwrites the first.
        preferences.edit().putString(reference.modelName.name, hash).apply();
    }
}
