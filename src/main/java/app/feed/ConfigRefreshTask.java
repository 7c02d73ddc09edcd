/*
 * A background task whose run asks the ConfigUpdater singleton to refresh.
 */
package app.feed;

public final class ConfigRefreshTask extends BaseTask {
    public ConfigRefreshTask() {
        super((byte) 0);
    }

    @Override
    public final void run() {
        ConfigUpdater.getInstance().refresh();
    }
}
