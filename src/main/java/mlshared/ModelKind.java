/*
 * Kinds of model; CUSTOM becomes a folder name in ModelFileManager paths.
 */
package mlshared;

public enum ModelKind {
    CUSTOM
}
