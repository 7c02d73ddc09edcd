package app.feed;

import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig;

/**
 * Extends ToolLogger, so a controller can be passed wherever a listener is taken.
 */
public interface PublishServiceController extends ToolLogger {
    void addListener(ToolLogger listener);

    void start(PublishServiceConfig config);

    void removeListener(ToolLogger listener);

    void stop();

    void cancel(String reason);

    void resume();

    boolean isPublishing();

    void release();

    /** Upload finished; the controller stays busy until the publish is reset. */
    void onUploaded();

    void onPublishPaused();

    void onPublishWarning(String message);

    /** True until the running publish has uploaded; a reset makes it true again. */
    boolean isIdle();
}
