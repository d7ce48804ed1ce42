/*
 * run casts its argument to Runnable, so a non-Runnable throws ClassCastException.
 */
package taskutil;

public final class TaskHelpers {
    private TaskHelpers() {
    }

    public static void run(Object task) {
        ((Runnable) task).run();
    }
}
