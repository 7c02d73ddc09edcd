package app.feed;

import java.util.concurrent.Callable;

/**
 * The background step refreshContactRelation (ACallableS1S0000000_1) queues before its checks on
 * every call.
 */
public final class ContactRelationRefreshPreStep {
    // What the step did is not recoverable from the tree; it finishes at once with no result.
    public static final Callable<Object> executor = () -> null;

    private ContactRelationRefreshPreStep() {
    }
}
