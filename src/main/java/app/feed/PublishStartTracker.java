/*
 * Posts a start-publish event stamped with the current time to EventBus.
 */
package app.feed;

public final class PublishStartTracker {
    public static final void trackStartPublish() {
        EventBus.post(new AdEvent("startPulish", System.currentTimeMillis(), null));
    }
}
