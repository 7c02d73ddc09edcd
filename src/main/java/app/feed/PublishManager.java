package app.feed;

import android.app.Activity;

import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;

/**
 * Process-wide entry to publishing. The work is done by one PublishScheduler, created on first use
 * (or by prepare) and dropped by release.
 */
public final class PublishManager {
    private static final PublishManager INSTANCE = new PublishManager();

    private PublishScheduler scheduler;

    private PublishManager() {
    }

    public static PublishManager getInstance() {
        return INSTANCE;
    }

    public static PublishManager instance() {
        return INSTANCE;
    }

    private PublishScheduler scheduler() {
        if (scheduler == null) {
            scheduler = new PublishScheduler();
        }
        return scheduler;
    }

    public void prepare() {
        scheduler();
    }

    public void release() {
        if (scheduler != null) {
            scheduler.release();
            scheduler = null;
        }
    }

    public void publish(PublishServiceConfig config) {
        scheduler().start(config);
    }

    /**
     * The publish of an edit page's direct-publish action (ObserverDispatcher 12): the context's
     * publish starts as publish(PublishServiceConfig) does. The activity is not needed for it.
     */
    public void publish(Activity activity, PublishContext publishContext) {
        publish(new PublishServiceConfig(publishContext));
    }

    public void startPublish(PublishServiceConfig config) {
        publish(config);
    }

    public void cancel(String creationId) {
        scheduler().cancel(creationId);
    }

    /** Abandons the running publish. */
    public void resetPublish() {
        scheduler().stop();
    }

    public boolean isPublishing() {
        return scheduler != null && scheduler.isPublishing();
    }

    /** The cancel dialog is offered only until the upload has finished. */
    public boolean isCancelDialogEnabled() {
        return scheduler().isIdle();
    }

    public void addListener(ToolLogger listener) {
        scheduler().addListener(listener);
    }

    public void removeListener(ToolLogger listener) {
        if (scheduler != null) {
            scheduler.removeListener(listener);
        }
    }

    public void register(ToolLogger listener) {
        addListener(listener);
    }

    public void unregister(ToolLogger listener) {
        removeListener(listener);
    }

    public void clearRecoverInfos() {
        PublishRecoverManager.clearRecoverInfos();
    }
}
