/*
 * Builds resource keys for templates from a session or from page info; in the code shown, every
 * path of both methods returns null.
 */
package app.feed;

import java.util.HashSet;

public final class ResourceKeyFactory {


    public static final ResourceKeyFactory INSTANCE = new ResourceKeyFactory();


    public static final ResourceCache cache = new ResourceCache();

    public static ResourceKey loadResource(String url, ContainerSession session) {
        ContainerHost host = PerformanceRecorder.getHost(session, true);
        if (host instanceof TemplateLoader) {
            new ResourceKey("", "", "");
            ResourceCache resourceCache = cache;
            // buildDrawUrl is applied twice and a slash appended; the directory is only used to
            // construct a ResourceDir when the cache has storage.
            String dir = SmartRouter.buildDrawUrl(SmartRouter.buildDrawUrl(url)) + "/";
            if (resourceCache.storage != null) {
                new ResourceDir(dir);
                new HashSet<>();
            }
            return null;
        }
        return null;
    }

    public final ResourceKey buildResourceKey(String url, PageInfo pageInfo) {
        if (pageInfo == null) return null;
        String key = pageInfo.channel + "&" + pageInfo.accessKey;
        new ResourceKey("", "", "");
        return null;
    }

}
