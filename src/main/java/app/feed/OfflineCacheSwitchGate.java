/*
 * Static checks that decide whether offline caching runs. They read lazily created switch values
 * and fields of the remote offline config, and they count cached ids. Offline mode counts as
 * enabled only when its switch is on and the protection service reports protection off.
 */
package app.feed;

import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl;

public final class OfflineCacheSwitchGate {
    public static final LazyFactoryValue cacheSwitch;
    public static final LazyFactoryValue imageCacheSwitch;
    public static final LazyFactoryValue offlineSwitch;

    static {
        LazyFactoryValue entry = LazyFactory.create(StringTable.getEntry(826));
        cacheSwitch = entry;
        imageCacheSwitch = LazyFactory.create(StringTable.getEntry(825));
        offlineSwitch = LazyFactory.create(StringTable.getEntry(827));
    }

    public static final boolean isOfflineModeEnabled() {
        // Unboxing needs the switch value to be a non-null Boolean. The protection service is
        // queried only when the switch is true.
        return (Boolean) OfflineModeFlags.offlineModeSwitch.getValue() && !ProtectionServiceImpl.getInstance().isProtectionOn();
    }

    public static final boolean isCacheSwitchOn() {
        return (Boolean) cacheSwitch.getValue();
    }

    public static final boolean isImageCacheSwitchOn() {
        return (Boolean) imageCacheSwitch.getValue();
    }

    public static final boolean isContentLevelCheckOn() {
        // Flag fields in the config use 1 for on, so any other number, such as 2, counts as off.
        return OfflineModeConfigProvider.getConfig().enableContentLevelCheck == 1;
    }

    public static final boolean isImageCacheEnabled() {
        return OfflineModeConfigProvider.getConfig().enableImageCacheAvatarAndMusicCover == 1;
    }

    public static final int getSilentDownloadCount() {
        // Loads the ids before reading cachedIds, so the count does not depend on whether they
        // were loaded earlier.
        OfflineIdCache.INSTANCE.ensureIdsLoaded();
        return OfflineIdCache.cachedIds.size();
    }
}
