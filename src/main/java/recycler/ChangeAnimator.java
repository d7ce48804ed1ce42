/*
 * Base animator holding move and change durations, both 250 by default.
 */
package recycler;

/** Animates changes to a list's items. */
public abstract class ChangeAnimator {
    public long moveDuration = 250L;
    public long changeDuration = 250L;
}
