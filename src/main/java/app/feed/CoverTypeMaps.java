package app.feed;

/**
 * Switch tables indexed by {@code type - 1} for the {@link ImageCacheType} values; each maps
 * USER_AVATAR to 1, MUSIC_COVER to 2 and VIDEO_COVER to 3. Uses:
 *   dirIndex:     1 → userAvatar, 2 → musicCover, 3 → videoCover
 *   pathIndex:    1 → userAvatar, 2 → musicCover, 3 → videoCover
 *   enabledIndex: 1 or 2 → image cache enabled, 3 → offline check allowed or region == 1
 *   urlIndex:     1 → author.avatarThumb.urlList, 2 → music.coverThumb.urlList, 3 → video.cover.urlList
 */
public final class CoverTypeMaps {

    /**
     * Slots not set below stay 0, which every caller treats as unmapped: null directory or path,
     * disabled, or no URLs. Lookups subtract 1, so the constants must lie in 1..values().length.
     */
    public static final int[] dirIndex = new int[ImageCacheType.values().length];
    static {
        dirIndex[ImageCacheType.USER_AVATAR - 1] = 1;
        dirIndex[ImageCacheType.MUSIC_COVER - 1] = 2;
        dirIndex[ImageCacheType.VIDEO_COVER - 1] = 3;
    }

    public static final int[] pathIndex = new int[ImageCacheType.values().length];
    static {
        pathIndex[ImageCacheType.USER_AVATAR - 1] = 1;
        pathIndex[ImageCacheType.MUSIC_COVER - 1] = 2;
        pathIndex[ImageCacheType.VIDEO_COVER - 1] = 3;
    }

    public static final int[] enabledIndex = new int[ImageCacheType.values().length];
    static {
        enabledIndex[ImageCacheType.USER_AVATAR - 1] = 1;
        enabledIndex[ImageCacheType.MUSIC_COVER - 1] = 2;
        enabledIndex[ImageCacheType.VIDEO_COVER - 1] = 3;
    }

    public static final int[] urlIndex = new int[ImageCacheType.values().length];
    static {
        urlIndex[ImageCacheType.USER_AVATAR - 1] = 1;
        urlIndex[ImageCacheType.MUSIC_COVER - 1] = 2;
        urlIndex[ImageCacheType.VIDEO_COVER - 1] = 3;
    }
}
