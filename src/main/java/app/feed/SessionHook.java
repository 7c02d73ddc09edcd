/*
 * Hands prefetched ResourceGroups to the pages that use them. findPrefetched takes a group from
 * the page's own session, or claims one from the shared pending map by URL, and points the group
 * at the host's loader. preload then schedules a weakly referencing CacheClearTask and drops the
 * group from the session.
 */
package app.feed;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionHook {

    public static final SessionHook INSTANCE = new SessionHook();

    public static final ConcurrentHashMap<String, ResourceGroup> pending = new ConcurrentHashMap<>();

    public final void preload(ContainerSession session) {
        if (!session.prefetchEnabled) return;

        ResourceGroup resourceGroup = findPrefetched(session);
        if (resourceGroup != null) {
            // 使用弱引用避免内存泄漏
            WeakReference weakGroup = new WeakReference<>(resourceGroup);
            TaskScheduler.execute(new CacheClearTask(weakGroup));
            session.remove(ResourceGroup.class);// 清理会话中的引用
        }
    }

    public final ResourceGroup findPrefetched(ContainerSession pageContext) {
        ResourceGroup group = pageContext.get(ResourceGroup.class);// 首先从当前 pageContext 中直接取
        if (group == null && !pending.isEmpty()) {
            // 否则按去掉查询参数的 url 从待取列表中取出
            String rawUrl = PerformanceRecorder.getKey(pageContext);
            if (rawUrl != null) {
                // The key is the URL without its query, so page?id=1 becomes page. Because remove
                // is used, each pending group is claimed by one session only.
                String baseUrl = CharSequenceSearchUtils.substringBefore(rawUrl, "?");
                if (baseUrl != null) {
                    group = pending.remove(baseUrl);
                    if (group != null) {
                        pageContext.put(ResourceGroup.class, group);
                    }
                }
            }
        }

        ContainerHost container = PerformanceRecorder.getHost(pageContext, true);
        // A group that was just moved from pending into the session is still not returned when the
        // host is not a TemplateLoader.
        if (!(container instanceof TemplateLoader)) return null;

        HybridResourceLoader hostLoader = ((TemplateLoader) container).loader;
        if (group != null) {
            HybridResourceLoader groupLoader = group.loader;

            // The group is rebound to the loader of whichever host claims it.
            if (groupLoader != hostLoader) {
                group.loader = hostLoader;
            }
            return group;
        }
        return null;
    }

}
