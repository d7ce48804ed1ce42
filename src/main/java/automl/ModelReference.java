/*
 * Wraps a ModelName; ModelInfoStore keys stored hashes by its name string.
 */
package automl;

import model.ModelName;

public class ModelReference {
    public final ModelName modelName;

    public ModelReference(ModelName modelName) {
        this.modelName = modelName;
    }
}
