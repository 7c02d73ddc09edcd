/*
 * Starts the publish service with the publisher's sequence config when an update arrives, the
 * service is not running and a publish is still active.
 */
package app.feed;

public final class AppBackgroundListener implements AppBackgroundEnterListener {
    public PublishTask publisher;

    public AppBackgroundListener(PublishTask publisher) {
        this.publisher = publisher;
    }

    @Override
    public final void onUpdate() {
        if (!PublishServiceLauncher.isPublishServiceRunning(PlayerKitAppContext.application) && PublishSessionManager.hasActivePublish()) {
            PublishServiceLauncher.startPublishService(PlayerKitAppContext.application, publisher.sequence.config);
        }
    }
}
