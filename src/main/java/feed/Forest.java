package feed;

import android.util.Pair;

import app.feed.GeckoChannel;
import app.feed.GeckoClientManager;
import app.feed.GeckoCommonParams;
import app.feed.GeckoLogger;
import app.feed.GeckoManager;
import app.feed.ResourcePaths;
import app.feed.UpdateListener;

import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.geckox.model.UpdatePackage;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * What a resource fetcher reaches Gecko through (ResourceFetcher.forest): the config of each
 * channel group and the adapter that finds, versions and updates the files of a group on disk.
 * Groups live under the app's Gecko directory, keyed by the app's Gecko access key.
 */
public final class Forest {
    public static final Forest INSTANCE = new Forest();

    public final GeckoConfigs geckoConfigs = new GeckoConfigs();
    public final GeckoAdapter geckoAdapter = new GeckoAdapter();

    /** The common params of a channel group: the app's access key and Gecko directory, and the group as channel. */
    public static final class GeckoConfigs {
        public GeckoCommonParams getConfig(String group) {
            GeckoCommonParams params = new GeckoCommonParams(GeckoManager.getGeckoAccessKey(), GeckoManager.getGeckoDirPath(),
                    null, null, GeckoManager.getDeviceId(), null, false);
            params.channel = group;
            return params;
        }
    }

    /** Finds the files of a channel group in its newest local version, and asks for updates. */
    public static final class GeckoAdapter {
        /** The file of path inside the newest version of channel; null when that version is not there. */
        public String getResourcePath(String accessKey, String channel, String path) {
            String dir = ResourcePaths.findResourceDir(new File(GeckoManager.getGeckoDirPath()), accessKey, channel);
            if (dir == null) {
                return null;
            }
            String relative = path != null ? ResourcePaths.stripSlashes(path) : "";
            return relative.length() == 0 ? dir : dir + File.separator + relative;
        }

        /** Whether the file of path exists in the newest version of channel. */
        public boolean checkExists(String accessKey, String channel, String path) {
            String file = getResourcePath(accessKey, channel, path);
            return file != null && new File(file).exists();
        }

        /** The newest local version of channel; null when there is none. */
        public Long getChannelVersion(String accessKey, String channel, String path) {
            return ResourcePaths.getVersionTimestamp(new File(GeckoManager.getGeckoDirPath()), accessKey, channel);
        }

        /**
         * Asks the update client for the newest version of the request's group and tells logger
         * how it ended, under channelName. Without an update client the check fails at once.
         */
        public void checkUpdate(GeckoChannel request, String channelName, boolean isLocal, GeckoLogger logger) {
            final String group = request.resourceParams.group;
            final String accessKey = GeckoManager.getGeckoAccessKey();
            if (GeckoManager.getGeckoService() == null) {
                logger.onFailure(channelName, new IllegalStateException("no gecko update client"));
                return;
            }
            Map<String, List<CheckRequestBodyModel.TargetChannel>> channels =
                    Collections.singletonMap(accessKey, Collections.singletonList(new CheckRequestBodyModel.TargetChannel(group)));
            GeckoClientManager.getInstance().checkUpdateByGroup(group, channels, new UpdateListener() {
                @Override
                public void onCheckResult(Map<String, List<Pair<String, Long>>> localVersions, Map<String, List<UpdatePackage>> updates) {
                    List<UpdatePackage> packages = updates != null ? updates.get(accessKey) : null;
                    if (packages == null || packages.isEmpty()) {
                        logger.onSuccess(channelName, getResourcePath(accessKey, group, ""));
                    }
                }

                @Override
                public void onCheckFail(Map<String, List<Pair<String, Long>>> localVersions, Throwable error) {
                    logger.onFailure(channelName, error);
                }

                @Override
                public void onCheckServerFail(int code, Map<String, List<Pair<String, Long>>> localVersions, Throwable error) {
                    logger.onFailure(channelName, error);
                }

                @Override
                public void onUpdateSuccess(UpdatePackage updatePackage, long version) {
                    logger.onSuccess(channelName, getResourcePath(accessKey, group, ""));
                }

                @Override
                public void onUpdateFail(UpdatePackage updatePackage, Throwable error) {
                    logger.onFailure(channelName, error);
                }
            });
        }
    }
}
