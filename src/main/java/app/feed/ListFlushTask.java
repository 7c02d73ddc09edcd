/*
 * Task that passes the URL list given at construction to resolveAndPreconnect when run.
 */
package app.feed;

import java.util.List;

public final class ListFlushTask extends BaseTask {

    public List urls;

    public ListFlushTask(List urls) {
        super((byte) 0);
        this.urls = urls;
    }

    @Override
    public final void run() {
        NetConfigManager.resolveAndPreconnect(this.urls);
    }
}
