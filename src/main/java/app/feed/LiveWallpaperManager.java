/*
 * Makes live wallpaper work depend on the df_wallpaper plugin session being ready. It registers
 * the ILiveWallpaperService implementation by reflection when the registry lacks one.
 * tryRunWhenReady combines both checks and posts work through HandlerCallableDispatcher.
 */
package app.feed;

import com.bytedance.tiktok.go.live.wallpaper.api.ILiveWallpaperService;

public final class LiveWallpaperManager {
    public static final LazyFactoryValue<EditSession> pluginLazy = LazyFactory.create(new DfWallpaperServiceProvider());

    public static EditSession getPlugin() {
        return pluginLazy.getValue();
    }

    public static boolean isPluginInstalled() {
        // Queries CommandDispatcher on every call instead of using pluginLazy, so readiness
        // reflects the current session.
        EditSession session = CommandDispatcher.get("df_wallpaper");
        return session != null && session.isReady();
    }

    /**
     * Binds a ReflectiveInstanceProvider for the implementation class to the interface, then calls
     * get on what bind returns. Any exception, such as the class being absent, is swallowed.
     */
    public static void installServiceImpl() {
        try {
            Class<?> implClass = Class.forName("com.bytedance.tiktok.go.live.wallpaper.LiveWallpaperServiceImpl");
            Class<?> leafType = ILiveWallpaperService.class;
            ServiceManager reg = EmptyRegistryHolder.registry;
            ReflectiveInstanceProvider<?> provider = new ReflectiveInstanceProvider<>(implClass);
            reg.bind((Class) leafType, (CachedServiceProvider) provider).get();
        } catch (Exception e) {
        }
    }

    public static boolean isServiceImplAvailable() {
        ServiceManager registry = EmptyRegistryHolder.registry;
        CachedServiceProvider<?> candidate = registry.find(ILiveWallpaperService.class);
        return candidate != null;
    }

    public static void ensureImplInstalled() {
        if (isPluginInstalled() && !isServiceImplAvailable()) {
            installServiceImpl();
        }
    }

    /**
     * Returns false without running the task when the plugin is not ready. Otherwise it installs
     * the implementation if missing, posts the task and returns true.
     */
    public static boolean tryRunWhenReady(Runnable task) {
        boolean isInstall = isPluginInstalled();
        boolean hasImpl = isServiceImplAvailable();
        if (isInstall) {
            if (hasImpl) {
                HandlerCallableDispatcher.getInstance().post(task);
                return true;
            }
            installServiceImpl();
            HandlerCallableDispatcher.getInstance().post(task);
            return true;
        }
        return false;
    }
}
