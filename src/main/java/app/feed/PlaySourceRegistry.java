/*
 * registerSource stores each item with its string in sourceMap, registers it with
 * SourceKeyResolver, then schedules its download with status 1. The relay, registered with the
 * preload service by the constructor, calls findSource on each tagged event to map a url back to
 * an item. sourceMap is a concurrent map, so lookups can run while items are being registered.
 */
package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;
import feed.DownloadScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Maps play items to the string they were preloaded with, finds the
// play item for a downloaded url, and forwards download events to
// listeners by source id.
public final class PlaySourceRegistry implements TaggedPreloader {

    public List<PreloadListener> listeners = new ArrayList();
    /**
     * Keyed by PlayItem, so lookup uses its equals and hashCode. Registering an equal item again
     * overwrites its string.
     */
    public Map<PlayItem, String> sourceMap = new ConcurrentHashMap();
    public PreloadListener relay = new PlaySourceEventRelay(this);

    /**
     * The byte argument is unused.
     */
    public PlaySourceRegistry(byte marker) {
        SimKitServiceLocator.getService().getPreloadService().addListener(relay);
    }

    @Override
    public void addListener(PreloadListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void registerSource(PlayItem source, String backupUrl) {
        VideoModel videoModel = VideoInfoConverter.convert(PlayerModelFactory.buildVideoModel(source));
        if (videoModel == null) return;

        // Stored only after conversion succeeds, so unconvertible items never match. A null
        // backupUrl would throw NullPointerException, because ConcurrentHashMap rejects null
        // values.
        sourceMap.put(source, backupUrl);
        SourceKeyResolver.INSTANCE.register(source);

        PreloadKeyInfo keyInfo = new PreloadKeyInfo();
        // Status 1 together with the url; DownloadListenerHub.preloadSource uses status 2 and no
        // url.
        keyInfo.status = 1;
        keyInfo.url = backupUrl;
        DownloadScheduler.getInstance().schedule(videoModel, Integer.MAX_VALUE, NormalPriorityTask.INSTANCE, keyInfo);
    }

    // Returns the first item whose source id or urls match the url,
    // if the tag contains the string it was registered with.
    public PlayItem findSource(String url, String tag) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(tag)) return null;

        // ConcurrentHashMap iteration order is unspecified, so when several items match, which one
        // is tried first is not fixed.
        for (Map.Entry<PlayItem, String> entry : sourceMap.entrySet()) {
            PlayItem source = entry.getKey();
            boolean matched = TextUtils.equals(url, source.getSourceId())
                    || matchesAny(url, source.getSources())
                    || matchesAny(url, source.getBitrateSources());
            // The search stops at the first url match. If that item's id is empty or the tag lacks
            // its string, null is returned even when a later item would pass.
            if (matched) {
                if (!TextUtils.isEmpty(source.getSourceId())) {
                    String backupUrl = sourceMap.get(source);
                    if (!TextUtils.isEmpty(tag) && tag.contains(backupUrl)) {
                        return source;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * A null list means no match. TextUtils.equals treats two nulls as equal, so a null url
     * matches an entry whose url is null.
     */
    public static boolean matchesAny(String url, List<SourceUrl> sourceUrls) {
        if (sourceUrls == null) return false;
        for (SourceUrl su : sourceUrls) {
            if (TextUtils.equals(su.getUrl(), url)) return true;
        }
        return false;
    }
}
