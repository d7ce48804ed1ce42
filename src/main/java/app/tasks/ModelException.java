/*
 * Checked exception with a message; ModelFileManager throws it when a folder can't be made.
 */
package app.tasks;

/** A model's files could not be stored. */
public class ModelException extends Exception {
    public ModelException(String message) {
        super(message);
    }
}
