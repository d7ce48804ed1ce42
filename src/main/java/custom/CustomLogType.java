/*
 * Log types for custom models; it has the single value TYPE_THICK.
 */
package custom;

public enum CustomLogType {
    TYPE_THICK
}
