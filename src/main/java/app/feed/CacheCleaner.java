/*
 * Clears cached resource directories in two stages: the policy pass renames each selected channel
 * or version directory to a "--pending-delete" name on the caller's thread, then queues a
 * CleanStatsReporter that deletes those renamed paths and uploads one stat per item. The
 * no-argument pass sweeps leftover pending directories under every registered root on the same
 * single-thread executor. Policy entries are matched to their root through sourceMap by key, and
 * isWithin keeps every renamed path strictly inside its parent. The class also holds small helpers
 * that reset a publish context's marketplace and title state and detach a preloaded view from its
 * container.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.geckox.model.CleanPolicyModel;
import com.bytedance.geckox.model.CleanPolicyModel.SpecifiedClean;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 先将待清理的目录重命名为 "--pending-delete"，实际删除与上报在后台任务中执行
 */
public final class CacheCleaner {
    /**
     * A null or empty cleanMap queues nothing, and a key with no root in sourceMap is skipped. A
     * null sourceMap throws inside the try and ends the pass.
     */
    public static void clean(int sourceType, Map<String, CleanPolicyModel> cleanMap, Map<String, String> sourceMap, UpdateListener callback) {
        if (cleanMap != null && !cleanMap.isEmpty()) {
            List<CleanItem> list;
            try {
                list = new ArrayList<>();
                for (Map.Entry<String, CleanPolicyModel> entry : cleanMap.entrySet()) {
                    String key = entry.getKey();
                    String rootPath = sourceMap.get(key);
                    if (!TextUtils.isEmpty(rootPath)) {
                        File channelDir = new File(rootPath, key);
                        // The key's directory must exist and resolve strictly below its root, so a
                        // key such as ".." or a symlink leading out of the root is skipped.
                        if (channelDir.isDirectory() && isWithin(new File(rootPath), channelDir)) {
                            CleanPolicyModel cleanPolicyModel = entry.getValue();
                            if (cleanPolicyModel != null && cleanPolicyModel.specifiedClean != null && !cleanPolicyModel.specifiedClean.isEmpty()) {
                                for (SpecifiedClean specifiedClean : cleanPolicyModel.specifiedClean) {
                                    String name = specifiedClean.name;
                                    int type = specifiedClean.type;
                                    List<Long> versions = specifiedClean.versions;
                                    File targetDir = new File(channelDir, name);
                                    // Names resolving to channelDir itself or outside it, such as
                                    // "" or "../x", are skipped before any rename.
                                    if (!isWithin(channelDir, targetDir)) {
                                        continue;
                                    }
                                    // Type 1 removes the listed versions, type 2 removes every
                                    // local version below the first listed one, and type 3 removes
                                    // the whole named directory; any other type is ignored.
                                    if (type != 1) {
                                        if (type != 2) {
                                            if (type == 3) {
                                                // The rename moves the directory out of the way at
                                                // once, and its item carries version number 0. The
                                                // name is also dropped from this key's MetaStore
                                                // flags, marking the key dirty only when a flag map
                                                // existed, and from ChannelMetaStore.
                                                File source = new File(channelDir, name);
                                                File pending = new File(channelDir, name + "--pending-delete");
                                                source.renameTo(pending);
                                                list.add(new CleanItem(key, name, 3, 0L, pending));
                                                // NOTE:更新本地缓存中的元数据
                                                ConcurrentHashMap<String, PersistedFlag> flags = MetaStore.flags.get(key);
                                                if (flags != null) {
                                                    flags.remove(name);
                                                    MetaStore.dirty.put(key, true);
                                                }
                                                ChannelMetaStore.removeItem(key, name);
                                            }
                                        } else if (versions != null && !versions.isEmpty()) {
                                            // Type 2 needs a non-empty list because only
                                            // versions.get(0) is read as the cutoff. A null or
                                            // empty local listing renames nothing.
                                            List<Long> localVersions = VersionDirs.listVersions(targetDir);
                                            if (localVersions != null) {
                                                if (!localVersions.isEmpty()) {
                                                    for (Long version : localVersions) {
                                                        // Strictly lower only: with versions [5] and local
                                                        // versions [3, 5, 7], only 3 becomes
                                                        // 3--pending-delete.
                                                        if (versions.get(0) > version) {
                                                            File pending = new File(targetDir, version + "--pending-delete");
                                                            File source = new File(targetDir, String.valueOf(version));
                                                            source.renameTo(pending);
                                                            list.add(new CleanItem(key, name, 2, version, pending));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else if (versions != null) {
                                        // An empty list is accepted here and simply matches
                                        // nothing.
                                        List<Long> localVersions = VersionDirs.listVersions(targetDir);
                                        if (localVersions != null) {
                                            if (!localVersions.isEmpty()) {
                                                for (Long version : localVersions) {
                                                    // contains compares Long values with equals: with
                                                    // versions [3, 7] and local [3, 5, 7], 3 and 7 are
                                                    // renamed and 5 stays.
                                                    if (versions.contains(version)) {
                                                        File pending = new File(targetDir, version + "--pending-delete");
                                                        File source = new File(targetDir, String.valueOf(version));
                                                        source.renameTo(pending);
                                                        list.add(new CleanItem(key, name, 1, version, pending));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception ends the pass before anything is queued. Directories already
                // renamed keep their pending names on disk.
                e.printStackTrace();
                return;
            }
            // The list may be empty, in which case the reporter deletes and uploads nothing.
            CacheCleanSingleThreadExecutor.getInstance().execute(new CleanStatsReporter(sourceType, list, callback));
        }
    }

    /**
     * The pass a forced settings run ends with (SettingsFetchTask, mode 1), where no clean policy
     * is at hand: in the directory of every registered access key (GeckoDownloader.rootDirs, the
     * root map the policy pass takes as sourceMap: rootDir/accessKey/channel/version) the
     * "--pending-delete" directories still there, as a pass that failed after its renames leaves
     * them, are deleted in a background task, at the channel and at the version level. Nothing is
     * renamed and nothing is reported.
     */
    public static void clean() {
        // The root map is copied before the work moves to the background, so the sweep walks the
        // roots as they were at call time.
        final Map<String, String> rootDirs = new java.util.HashMap<>(GeckoManagerHolder.manager.rootDirs);
        if (rootDirs.isEmpty()) {
            return;
        }
        // Shares the single-thread executor with the reporter, so it starts only after reporter
        // tasks queued before it.
        CacheCleanSingleThreadExecutor.getInstance().execute(() -> {
            for (Map.Entry<String, String> entry : rootDirs.entrySet()) {
                if (TextUtils.isEmpty(entry.getValue())) {
                    continue;
                }
                File accessKeyDir = new File(entry.getValue(), entry.getKey());
                File[] channels = accessKeyDir.listFiles();
                // listFiles gives null when the path is not a readable directory, and that root is
                // skipped.
                if (channels == null) {
                    continue;
                }
                for (File channel : channels) {
                    // A pending channel directory is deleted whole, without looking inside it for
                    // pending versions.
                    if (channel.getName().endsWith("--pending-delete")) {
                        CreativeToolFileUtils.deleteFileSafely(channel);
                        continue;
                    }
                    File[] versions = channel.listFiles();
                    if (versions == null) {
                        continue;
                    }
                    for (File version : versions) {
                        if (version.getName().endsWith("--pending-delete")) {
                            CreativeToolFileUtils.deleteFileSafely(version);
                        }
                    }
                }
            }
        });
    }

    /**
     * Compares canonical paths with the base plus a separator as the prefix. So "/r/ab" is not
     * within "/r/a", and a base is not within itself. An IOException answers false.
     */
    private static boolean isWithin(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /** clearPublishState under the name the publish start's marketplace answer (ActionBindingHandler 139) calls. */
    public static void reset(PublishContext resetTarget) {
        clearPublishState(resetTarget);
    }

    /**
     * A null publishContext throws here.
     */
    public static final void clearPublishState(PublishContext publishContext) {
        publishContext.setting.allowMarketplace = false;
        publishContext.setting.enabled = false;
        publishContext.titleInfo = new PublishTitleInfo();
        publishContext.marketplaceContext = null;
    }

    /**
     * Called by the publish page on entry (PublishLogicFragment.onActivityCreated), the
     * counterpart of clearPublishState, with null as the second argument. Nothing in the tree
     * shows what it prepares, so it changes nothing on the context.
     */
    public static final void prepare(PublishContext publishContext, Object extra) {
    }

    /**
     * Recycles a preloaded creation page (PageFactory) kept for the given activity: the inflated
     * view is dropped from its container when it was made for that activity. Answers whether it
     * was dropped.
     */
    public static boolean tryRecycle(android.view.ViewGroup container, android.view.View view, android.app.Activity activity) {
        // The activity check compares the container's context by reference. A mismatch removes
        // nothing.
        if (container == null || view == null || container.getContext() != activity) {
            return false;
        }
        return tryRecycle(container, view);
    }

    /** Drops the preloaded view from its container, whatever it was made for. */
    public static boolean tryRecycle(android.view.ViewGroup container, android.view.View view) {
        if (container == null || view == null) {
            return false;
        }
        // Answers true once removeView is called, whether or not the view was a child of the
        // container.
        container.removeView(view);
        return true;
    }
}
