/*
 * Runs one UpdatePackage, as a single-element list, through an updater built from the manager's
 * current config; any exception is dropped.
 */
package app.feed;

import com.bytedance.geckox.model.UpdatePackage;

import java.util.Collections;

public final class PackageUpdateTask implements Runnable {

    public UpdatePackage update;

    public PackageUpdateTask(UpdatePackage u) {
        update = u;
    }

    @Override
    public void run() {
        try {
            OfflineConfig config = GeckoManagerHolder.manager.getConfig();
            RequestLists.createUpdater(config, null).update(Collections.singletonList(update));
        } catch (Exception e) {
            // ignored
        }
    }
}
