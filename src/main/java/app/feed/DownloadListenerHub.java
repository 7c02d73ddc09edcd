/*
 * Both constructors register progressRelay with the preload service, so building a hub starts
 * event delivery at once. The relay reads this hub's listeners list. Cache queries each call
 * VideoPreloadManagerFactory.create() and act on the manager it returns. preloadSource converts
 * the item to a video model, optionally trims it to one bitrate, and registers the item with
 * SourceKeyResolver so the relay can map urls back to ids. It then schedules the download.
 */
package app.feed;

import feed.DownloadScheduler;
import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;
import com.ss.android.ugc.aweme.video.preload.VideoPreloadManagerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Forwards download events from the preload service to listeners,
// keyed by source id, and starts preloads for play items.
public final class DownloadListenerHub implements CacheSize {

    /**
     * Copy-on-write, so the relay can iterate while listeners are added or removed on another
     * thread.
     */
    public final List<PreloadListener> listeners = new CopyOnWriteArrayList();
    /**
     * Field initializers run before the constructor body, so the relay is non-null when it is
     * registered.
     */
    public final PreloadListener progressRelay = new ProgressEventRelay(this);

    public DownloadListenerHub() {
        SimKitServiceLocator.getService().getPreloadService().addListener(progressRelay);
    }

    /**
     * The byte argument is ignored; this behaves the same as the no-arg constructor.
     */
    public DownloadListenerHub(byte marker) {
        SimKitServiceLocator.getService().getPreloadService().addListener(progressRelay);
    }

    @Override
    public long getCacheSize() {
        return VideoPreloadManagerFactory.create().getTotal();
    }

    @Override
    public void setNetworkType(int type) {
        // Writes a static shared by all instances. The int passed as type is stored as
        // defaultLimit.
        PlayerDefaults.defaultLimit = type;
    }

    @Override
    public boolean hasCache(String key, long minBytes) {
        return VideoPreloadManagerFactory.create().hasEnough(key, minBytes);
    }

    @Override
    public long getCachedBytes(String key) {
        return VideoPreloadManagerFactory.create().getBytesForKey(key);
    }

    @Override
    public void checkCache(String key, long maxBytes) {
        VideoCachePreloadManager manager = VideoPreloadManagerFactory.create();
        // Removes the whole item only when cached bytes strictly exceed maxBytes. For example, 600
        // cached with maxBytes 500 is removed, while 500 is kept.
        if (manager.getBytesForKey(key) > maxBytes) {
            manager.removeItem(key);
        }
    }

    @Override
    public List<String> getCachedKeys() {
        return VideoPreloadManagerFactory.create().listKeys();
    }

    @Override
    public void addListener(PreloadListener listener) {
        // Duplicates, judged by equals, are ignored.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void preloadSource(PlayItem source, boolean priority) {
        VideoModel videoModel = VideoInfoConverter.convert(PlayerModelFactory.buildVideoModel(source));
        // An unconvertible item is neither registered nor scheduled.
        if (videoModel == null) return;

        // Keep only the lowest bitrate
        if (priority) {
            List<PreloadSpec> quality = videoModel.getBitrateModels();
            if (quality != null) {
                PreloadSpec lowest = null;
                // Strict < keeps the first of equal minimum bitrates. For rates 800, 400, 400, the
                // first 400 is kept.
                int min = Integer.MAX_VALUE;
                for (PreloadSpec item : quality) {
                    if (item.getBitRate() < min) {
                        lowest = item;
                        min = item.getBitRate();
                    }
                }
                // lowest stays null only for an empty list, which leaves the model's bitrates
                // unchanged.
                if (lowest != null) {
                    List<PreloadSpec> single = new ArrayList();
                    single.add(lowest);
                    videoModel.setBitrateModels(single);
                }
            }
        }

        // Registered before scheduling, so events from this download can be resolved to the item's
        // id by ProgressEventRelay.
        SourceKeyResolver.INSTANCE.register(source);
        PreloadKeyInfo keyInfo = new PreloadKeyInfo();
        // Status 2 here, whereas PlaySourceRegistry.registerSource uses status 1 plus a url; the
        // scheduler call is otherwise the same.
        keyInfo.status = 2;
        DownloadScheduler.getInstance().schedule(videoModel, Integer.MAX_VALUE, NormalPriorityTask.INSTANCE, keyInfo);
    }

    @Override
    public void removeListener(PreloadListener listener) {
        listeners.remove(listener);
    }
}
