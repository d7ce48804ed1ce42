/*
 * Listener with a success method and a failure method; the emoji tests record which one each
 * callback receives.
 */
package emoji;

/** Told once whether the emoji data loaded. */
public interface LoadCallback {
    void onLoaded();

    void onLoadFailed();
}
