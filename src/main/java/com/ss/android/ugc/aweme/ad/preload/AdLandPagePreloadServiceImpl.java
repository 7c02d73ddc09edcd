package com.ss.android.ugc.aweme.ad.preload;

import android.app.Application;
import android.util.Pair;

import app.feed.AdLoadCallback;
import app.feed.AppEnvironmentHolder;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the landing pages of the ads the feed loads: each ad's landing URL by creative id, and the
 * local copy of a page when one has been saved under the cache folder "ad_land_page".
 */
public class AdLandPagePreloadServiceImpl implements IAdLandPagePreloadService {
    private static final AdLandPagePreloadServiceImpl INSTANCE = new AdLandPagePreloadServiceImpl();

    private final Map<Long, String> urlsById = new ConcurrentHashMap<>();
    private volatile String lastPreloadUrl;

    private final AdLoadCallback preloadConfig = new AdLoadCallback() {
        @Override
        public void onLoadFailure(long requestId, String sceneId, long loadTimeMs, Throwable exception) {
        }

        @Override
        public void onLoadSuccess(long requestId, String sceneId, long loadTimeMs) {
        }

        @Override
        public void onStateChanged(String sceneId, boolean state) {
        }

        /** Records the landing URL of every ad among the loaded items. */
        @Override
        public void onAdsLoaded(List<? extends Aweme> list) {
            if (list == null) {
                return;
            }
            for (Aweme aweme : list) {
                if (aweme != null && aweme.isAd() && aweme.awemeRawAd != null
                        && aweme.awemeRawAd.creativeId != null && aweme.awemeRawAd.webUrl != null) {
                    urlsById.put(aweme.awemeRawAd.creativeId, aweme.awemeRawAd.webUrl);
                }
            }
        }

        @Override
        public void onPreloadComplete(List<? extends Pair<String, Long>> list, boolean complete) {
        }

        @Override
        public void onIdsLoaded(List<String> list) {
        }
    };

    public static IAdLandPagePreloadService getInstance() {
        return INSTANCE;
    }

    public static IAdLandPagePreloadService getService() {
        return INSTANCE;
    }

    @Override
    public String getPreloadPath(Long id) {
        return id == null ? null : getPreloadPathByUrl(urlsById.get(id));
    }

    /** The saved copy of the page at the URL, or null when there is none. */
    @Override
    public String getPreloadPathByUrl(String url) {
        Application app = AppEnvironmentHolder.application;
        if (url == null || app == null) {
            return null;
        }
        File file = new File(new File(app.getCacheDir(), "ad_land_page"), Integer.toHexString(url.hashCode()) + ".html");
        return file.isFile() ? file.getAbsolutePath() : null;
    }

    @Override
    public String getPreloadUrl(Long id) {
        if (id == null) {
            return lastPreloadUrl;
        }
        String url = urlsById.get(id);
        return url != null ? url : lastPreloadUrl;
    }

    @Override
    public AdLoadCallback getPreloadConfig() {
        return preloadConfig;
    }

    @Override
    public void setPreloadUrl(String url) {
        lastPreloadUrl = url;
    }
}
