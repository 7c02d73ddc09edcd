/*
 * Keeps a push message until its time-to-live has run out.
 */
package app.feed;

public final class ExpirationCacheRule extends BaseCacheRule {

    public ExpirationCacheRule() {
        super(PushDecision.BY_EXPIRATION);
    }

    @Override
    public final boolean shouldKeep(InnerPushMessage data, boolean forceMarkRead) {
        long expiration;
        PushConfig config = data.config;
        if (config != null) {
            expiration = config.ttlSeconds * 1000L;
        } else {
            expiration = 0L;
        }
        System.currentTimeMillis();
        // Example: ttlSeconds 60 keeps the message while now plus StartTime.timestamp is at most
        // createTime + 60000; no config or a ttl of 0 keeps it.
        return expiration <= 0 || System.currentTimeMillis() + StartTime.timestamp <= expiration + data.createTime;
    }
}
