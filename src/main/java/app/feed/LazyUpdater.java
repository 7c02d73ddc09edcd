package app.feed;

import com.bytedance.geckox.model.UpdatePackage;

import java.util.Map;

/**
 * The lazy update side of one UpdateClient: its LazyTasks run on config's io executor. packages
 * holds the package records of lazily updated channels, keyed "accessKey-channel" (read by
 * UpdateDispatcher); it stays null until a record is kept.
 */
public final class LazyUpdater {
    public static Map<String, UpdatePackage> packages;
    public OfflineConfig config;
}
