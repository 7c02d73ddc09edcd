/*
 * On update, starts the publish service with the stored config when the service is not running and
 * a publish session is active. A running service, or no active publish, leaves things as they are.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig;

public final class PublishConfigSetter implements AppBackgroundEnterListener {
    public PublishServiceConfig config;

    public PublishConfigSetter(PublishServiceConfig config) {
        this.config = config;
    }

    @Override
    public final void onUpdate() {
        if (!PublishServiceLauncher.isPublishServiceRunning(PlayerKitAppContext.application) && PublishSessionManager.hasActivePublish()) {
            PublishServiceLauncher.startPublishService(PlayerKitAppContext.application, config);
        }
    }
}
