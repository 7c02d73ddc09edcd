/*
 * Tracks per-video cover resources. The video cover file sits at the path that FeedCacheFiles
 * gives. Avatar and music cover files sit under the app cache directory in feedCacheRes/userAvatar
 * and feedCacheRes/musicCover, each named by the video id. clearCoversFor records the files found
 * on disk in coverCacheMap per CoverType, and isAwemeCoverCached consumes those records.
 * downloadCovers fetches the files; deleteCovers removes them and their records.
 * PlayerStartupSettings switches gate each kind.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.File;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CoverFileCache {

    /**
     * Values are synchronized LinkedHashSets, so each add, contains or remove call is atomic; a
     * type has no entry until its first addCover.
     */
    public static final ConcurrentHashMap<CoverType, Set<String>> coverCacheMap = new ConcurrentHashMap<>();

    public static String coverCacheDir;

    /** 记录某类封面资源已缓存的 videoId. */
    public static void addCover(String videoId, CoverType type) {
        if (videoId == null) return;
        if (videoId.length() == 0) return;
        // 每种资源下都有一个videoId的Set
        Set<String> ids = coverCacheMap.get(type);
        // If two threads create a set at once, putIfAbsent keeps the first one. The lookup below
        // re-reads whichever set won, so no id lands in a discarded set.
        if (ids == null) {
            coverCacheMap.putIfAbsent(type, Collections.synchronizedSet(new LinkedHashSet<String>()));
        }
        // 当前资源下放入一个videoId
        Set<String> current = coverCacheMap.get(type);
        current.add(videoId);
    }

    /**
     * 封面文件存在与否
     */
    public static boolean isVideoCoverCached(String videoId) {
        if (videoId == null) return false;
        String path = FeedCacheFiles.getCachePath(videoId);
        return fileExists(path);
    }

    public static boolean isAwemeCoverCached(Aweme aweme) {
        String videoId = aweme != null ? aweme.aid : null;
        if ((videoId == null ? true : videoId.length() == 0)) return false;

        // A recorded VIDEO_COVER id answers true once and is removed, so a second call for the
        // same id falls through to the checks below.
        if (removeCoverIfCached(videoId, CoverType.VIDEO_COVER)) return true;
        // Only items that the strategy's shouldSkip accepts, or that carry an awemeCacheType other
        // than -1 or 0, go on to the on-disk check.
        if (!hasCachedCovers(aweme)) return false;

        if (PlayerStartupSettings.isVideoCoverEnabled()) {
            return isVideoCoverCached(videoId);
        }
        return false;
    }

    /**
     * 头像文件路径
     */
    public static String getAvatarPath(String authorId) {
        if (authorId != null && authorId.length() != 0) {
            String dir = getAvatarDir();
            if (dir == null) return null;
            return dir + File.separator + authorId;
        }
        return null;
    }

    public static String getMusicPath(String musicId) {
        if (musicId != null && musicId.length() != 0) {
            String dir = getMusicDir();
            if (dir == null) return null;
            return dir + File.separator + musicId;
        }
        return null;
    }

    /** 封面资源根目录：应用缓存文件夹下的 feedCacheRes */
    public static String getCoverRootDir() {
        // The result is stored on the first call. When the cache directory path is empty, the
        // result stays an empty string, which getAvatarDir and getMusicDir turn into null.
        if (coverCacheDir == null) {
            Context context = AppEnvironmentHolder.application;
            File cacheDir = CacheDirHolder.cacheDir;
            // Falls back to Context.getCacheDir and stores that back in CacheDirHolder when no
            // ready directory is held there.
            if (cacheDir == null || !CacheDirHolder.cacheDirReady) {
                cacheDir = context.getCacheDir();
                CacheDirHolder.cacheDir = cacheDir;
            }
            String dirPath = cacheDir.getAbsolutePath();
            if (dirPath == null) dirPath = null;

            String safeDir = dirPath;
            if (safeDir == null || safeDir.length() == 0) {
                coverCacheDir = "";
            } else {
                coverCacheDir = dirPath + File.separator + "feedCacheRes";
            }
        }
        return coverCacheDir;
    }

    public static String getAvatarDir() {
        String root = getCoverRootDir();
        if (root == null) return null;
        if (root.length() == 0) return null;
        return root + File.separator + "userAvatar";
    }

    public static String getMusicDir() {
        String root = getCoverRootDir();
        if (root == null) return null;
        if (root.length() == 0) return null;
        return root + File.separator + "musicCover";
    }

    public static boolean fileExists(String path) {
        return path != null && path.length() != 0 && new File(path).exists();
    }

    public static boolean hasCachedCovers(Aweme aweme) {
        FeedLoadListener strategy = CacheConfig.getCacheStrategy();
        return strategy.shouldSkip(aweme.aid) || aweme.awemeCacheType != -1 && aweme.awemeCacheType != 0;
    }

    public static boolean covnow() {
        // Creates the root first, then the avatar and music folders. It returns false as soon as
        // one cannot be made, so downloadCovers then skips both kinds.
        return ensureDir(getCoverRootDir()) && ensureDir(getAvatarDir()) && ensureDir(getMusicDir());
    }

    public static boolean ensureDir(String path) {
        if (path == null) return false;
        if (path.length() == 0) return false;
        File dir = new File(path);
        return dir.exists() || dir.mkdirs();
    }

    /**
     * Consumes a record: returns true after removing the id when it was in this type's set.
     * Returns false for a null or empty id, a type with no set, or an unrecorded id.
     */
    public static boolean removeCoverIfCached(String videoId, CoverType type) {
        if (videoId == null || videoId.length() == 0) return false;
        Set<String> ids = coverCacheMap.get(type);
        boolean exists = ids != null && ids.contains(videoId);
        if (exists) {
            Set<String> set2 = coverCacheMap.get(type);
            if (set2 != null) {
                set2.remove(videoId);
            }
            return true;
        }
        return false;
    }

    /**
     * 下载头像和音乐封面，逐个尝试地址直到下载成功
     */
    public static void downloadCovers(Aweme aweme) {
        if (PlayerStartupSettings.isCoverDownloadEnabled()) {
            List<String> videoCovers = null;
            User author = (aweme != null) ? aweme.author : null;
            UrlModel avatar2 = (author != null) ? author.avatarThumb : null;
            List<String> avatarUrls = (avatar2 != null) ? avatar2.urlList : null;

            // aweme is non-null here because avatarUrls came from it. Files are named by
            // aweme.aid, the key that getAvatarPath and deleteCovers look up.
            if (avatarUrls != null && !avatarUrls.isEmpty() && covnow()) {
                String avatarDir = getAvatarDir();
                String authorId = aweme.aid;
                Iterator<String> it = avatarUrls.iterator();
                // Tries the URLs in list order and stops at the first one that downloadToFile
                // reports done; otherwise the loop ends when the URLs run out.
                while (it.hasNext() && !FileDownloader.downloadToFile(it.next(), avatarDir, authorId)) {
                }
            }

            Music music = aweme != null ? aweme.music : null;
            UrlModel cover = music != null ? music.coverThumb : null;
            if (cover != null) {
                videoCovers = cover.urlList;
            }
            if (videoCovers != null && !videoCovers.isEmpty() && covnow()) {
                String musicDir = getMusicDir();
                String musicId = aweme.aid;
                Iterator<String> it = videoCovers.iterator();
                while (it.hasNext() && !FileDownloader.downloadToFile(it.next(), musicDir, musicId)) {
                }
            }
        }
    }

    /** 删除已缓存的头像和音乐封面文件，并清除三类封面记录 */
    public static void deleteCovers(String videoId) {
        try {
            // Each file is deleted, and its record dropped, only when it exists. The VIDEO_COVER
            // record is dropped either way, and any error ends the cleanup silently.
            String avatarPath = getAvatarPath(videoId);
            if (avatarPath != null && avatarPath.length() != 0 && fileExists(avatarPath)) {
                new File(avatarPath).delete();
                removeCoverIfCached(videoId, CoverType.USER_AVATAR);
            }
            String musicPath = getMusicPath(videoId);
            if (musicPath != null && musicPath.length() != 0 && fileExists(musicPath)) {
                new File(musicPath).delete();
                removeCoverIfCached(videoId, CoverType.MUSIC_COVER);
            }
            removeCoverIfCached(videoId, CoverType.VIDEO_COVER);
        } catch (Throwable thr) {
        }
    }

    /**
     * 记录磁盘上已存在的封面资源
     */
    public static void clearCoversFor(String adId) {
        if (adId != null && adId.length() != 0) {
            // adId may hold several ids, which FeedCacheUtils.splitToList separates. For each id
            // the settings and the disk are checked again, and every kind found is recorded for
            // later lookups.
            List<String> ids = FeedCacheUtils.splitToList(adId);

            for (String id : ids) {
                // 封面开关，而且已经缓存过
                if (PlayerStartupSettings.isVideoCoverEnabled() && isVideoCoverCached(id)) addCover(id, CoverType.VIDEO_COVER);
                // 作者开关，而且已经缓存过
                if (PlayerStartupSettings.isCoverDownloadEnabled() && fileExists(getAvatarPath(id))) addCover(id, CoverType.USER_AVATAR);
                // 音乐开关，而且已经缓存过
                if (PlayerStartupSettings.isCoverDownloadEnabled() && fileExists(getMusicPath(id))) addCover(id, CoverType.MUSIC_COVER);
            }
        }
    }

}
