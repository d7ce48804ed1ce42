/*
 * Keeps seven lists: four of changes still pending, one per kind, and three for batches of
 * additions, moves and changes.
 */
package recycler;

import java.util.ArrayList;

/** Queues item changes as pending, then runs them in batches. */
public class DefaultChangeAnimator extends ChangeAnimator {
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    public final ArrayList additionsList = new ArrayList();
    public final ArrayList movesList = new ArrayList();
    public final ArrayList changesList = new ArrayList();
}
