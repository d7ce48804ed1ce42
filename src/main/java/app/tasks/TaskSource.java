/*
 * Empty type; the tests pair it with a DeferredTask when building a dispatch.
 */
package app.tasks;

public class TaskSource {
}
