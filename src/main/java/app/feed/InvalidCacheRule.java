/*
 * Cache rule that keeps only well-formed push messages.
 */
package app.feed;

public final class InvalidCacheRule extends BaseCacheRule {

    public InvalidCacheRule() {
        super(PushDecision.BY_INVALID);
    }

    @Override
    public final boolean shouldKeep(InnerPushMessage data, boolean forceMarkRead) {
        // Example: a supported type with protocol 1, version 2 and id 5 is kept; version 3 or id 0
        // drops it.
        return PushFilter.isSupportedType(data.type)
                && data.protocol == 1
                && data.version <= 2
                && data.id > 0L
                && (data.type > 0 || data.commandType > 0);
    }
}
