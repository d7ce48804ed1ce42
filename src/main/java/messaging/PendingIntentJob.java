/*
 * Pairs an intent with its own CompletionSource; the tests expect a slow-intent dispatch to warn
 * and then complete it with null.
 */
package messaging;

import android.content.Intent;

import futures.CompletionSource;

/** An intent being processed; its task completes when processing ends. */
public class PendingIntentJob {
    public final Intent intent;
    public final CompletionSource completionSource = new CompletionSource();

    public PendingIntentJob(Intent intent) {
        this.intent = intent;
    }
}
