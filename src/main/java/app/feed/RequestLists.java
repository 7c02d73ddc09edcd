package app.feed;

import com.bytedance.geckox.OptionCheckUpdateParams;

import java.util.ArrayList;
import java.util.List;

/** Lists of update-request batch entries. */
public final class RequestLists {

    public static List<RequestItem> newItemList() {
        return new ArrayList<>();
    }

    /**
     * Plain stand-in for the resource update library's default file steps (download, check,
     * unpack, apply) of a config's batch: those steps are the library's and need the update
     * server, so no entry is added here.
     */
    public static List<RequestItem> defaultItems(OfflineConfig config, Object extra) {
        return new ArrayList<>();
    }

    /** The config's default file-step pipeline for a check-update request with these params. */
    public static PipelineChain request(OfflineConfig config, OptionCheckUpdateParams params) {
        return new RequestPipeline(RequestDispatcher.dispatch(defaultItems(config, params)));
    }

    /** An updater that runs the given packages through the config's default file steps. */
    public static PackageUpdater createUpdater(OfflineConfig config, Object extra) {
        return new PackageUpdater(config, extra);
    }
}
