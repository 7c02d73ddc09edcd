/*
 * Checks whether an offline template exists for a channel, and turns a channel and URL into a
 * ResourceKey. Both methods first look up a Function0 in a static map, keyed by channel or by URL,
 * and fall back to built-in behavior when there is no entry. loadedKeys and the volatile
 * initialized flag are static state that neither method touches.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class OfflineResourceLoader {
    public static final Map<String, Function0<Boolean>> preCheckers;
    public static final Map<String, Function0<ResourceKey>> resolvers;
    public static final HashSet<String> loadedKeys = new HashSet<>();
    public static volatile boolean initialized;

    static {
        Collections.singletonList("login_home/template.js");
        preCheckers = EmptyMap.INSTANCE;
        resolvers = EmptyMap.INSTANCE;
    }

    /**
     * With no resolver registered for url, returns a plain ResourceKey built from channel and url.
     */
    public static ResourceKey resolveKey(String channel, String url) {
        Function0<ResourceKey> fn = resolvers.get(url);
        if (fn == null) {
            return new ResourceKey(channel, url);
        }
        return fn.invoke();
    }

    /**
     * A registered pre-checker that returns false ends the check with false. When
     * FeatureSetting.lazyValue is true, the path for channel "login_home" is offline/login_home.
     * That path is read through the home page service if the service reports the resource ready,
     * otherwise it is opened from assets and closed at once. Otherwise
     * OfflineResources.openOfflineAsset decides. Each stream opened here is closed immediately,
     * because only its existence counts.
     */
    public static boolean loadOfflineResource(Context context, String channel) throws InterruptedException {
        Function0<Boolean> fn = preCheckers.get(channel);
        if (fn != null && !fn.invoke()) {
            return false;
        }
        if ((Boolean) FeatureSetting.lazyValue.getValue()) {
            String sb = new StringBuilder().append("offline").append("/").append(channel).toString();
            IHomePageService homePageService = HomePageServiceImpl.getHomePageService(false);
            if (homePageService != null && homePageService.isResourceReady(channel)) {
                IHomePageService homePageService2 = HomePageServiceImpl.getHomePageService(false);
                return homePageService2 != null && homePageService2.readAssetString(sb) != null;
            }
            try {
                InputStream of2 = context.getAssets().open(sb);
                StreamCloser.close(of2);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        InputStream of = OfflineResources.openOfflineAsset(context, channel);
        if (of != null) {
            StreamCloser.close(of);
            return true;
        }
        return false;
    }

}
