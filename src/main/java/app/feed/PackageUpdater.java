package app.feed;

import com.bytedance.geckox.model.UpdatePackage;

import java.util.List;

/**
 * Updates given packages of a config through the config's default file steps (download, check,
 * unpack, apply), run as one request batch the way LoopRequestTask runs its batch. The batch is
 * the resource update library's stand-in (RequestHandle), so update fails before any step runs.
 */
public final class PackageUpdater {
    public final OfflineConfig config;
    public final Object extra;

    public PackageUpdater(OfflineConfig config, Object extra) {
        this.config = config;
        this.extra = extra;
    }

    public void update(List<UpdatePackage> packages) {
        RequestHandle handle = RequestDispatcher.dispatch(RequestLists.defaultItems(config, extra));
        handle.start(packages);
    }
}
