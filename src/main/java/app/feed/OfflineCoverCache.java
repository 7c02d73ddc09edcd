/*
 * Stores avatar, music cover and video cover images for offline awemes under an offlineVideo
 * directory in the app cache, one file per aid inside a subdirectory per image type. The type
 * value indexes the CoverTypeMaps tables at type - 1, and those tables pick the subdirectory, the
 * enable rule and the source URL list. downloadCover checks for the expected file first, then
 * tries each URL until one download succeeds. getCoverFileUri exposes a stored file only when its
 * type is enabled.
 */
package app.feed;

import android.content.Context;
import android.net.Uri;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.File;
import java.util.List;

public final class OfflineCoverCache {

    public static final OfflineCoverCache instance = new OfflineCoverCache();
    /**
     * Memoized by getOfflineVideoDir. An empty result is kept as well, since only null triggers
     * recomputation.
     */
    public static String offlineVideoDir;

    public static String getOfflineVideoDir() {
        if (offlineVideoDir == null) {
            Context context = AppContextHolder.context;
            File cacheDir;
            // A held cache directory is reused only when it is flagged valid; otherwise the
            // context's cache directory is fetched and stored back into CacheDirHolder.
            if (CacheDirHolder.cacheDir != null && CacheDirHolder.cacheDirValid) {
                cacheDir = CacheDirHolder.cacheDir;
            } else {
                cacheDir = context.getCacheDir();
                CacheDirHolder.cacheDir = cacheDir;
            }
            String path = cacheDir.getAbsolutePath();
            offlineVideoDir = path != null && path.length() != 0 ? path + File.separator + "offlineVideo" : "";
        }
        return offlineVideoDir;
    }

    public static String getCoverDir(int type) {
        String videoDir = getOfflineVideoDir();
        if (videoDir == null || videoDir.length() == 0) {
            return null;
        }
        // type must lie between 1 and the number of ImageCacheType values, or the array access
        // throws. Example: VIDEO_COVER maps to case 3, giving the offlineVideo/videoCover
        // subdirectory.
        int caseIndex = CoverTypeMaps.dirIndex[type - 1];
        String subDir;
        if (caseIndex != 1) {
            subDir = caseIndex != 2 ? caseIndex != 3 ? null : "videoCover" : "musicCover";
        } else {
            subDir = "userAvatar";
        }
        // A type with no table entry reads as 0 and yields null.
        if (subDir == null) {
            return null;
        }
        return videoDir + File.separator + subDir;
    }

    public static boolean isCoverCached(int type, String aid) {
        String filePath = getCoverFilePath(type, aid);
        if (filePath == null) {
            return false;
        }
        return fileExists(filePath);
    }

    public static String getCoverFilePath(int type, String aid) {
        String videoDir = getOfflineVideoDir();
        // An empty aid yields null, so a path is never built without a file name.
        if (videoDir == null || videoDir.length() == 0 || aid == null || aid.length() == 0) {
            return null;
        }
        int caseIndex = CoverTypeMaps.pathIndex[type - 1];
        String subDir;
        if (caseIndex != 1) {
            subDir = caseIndex != 2 ? caseIndex != 3 ? null : "videoCover" : "musicCover";
        } else {
            subDir = "userAvatar";
        }
        if (subDir == null) {
            return null;
        }
        return videoDir + File.separator + subDir + File.separator + aid;
    }

    public static boolean downloadCover(int type, Aweme aweme, String aid) {
        // An existing file counts as success without any network access.
        if (isCoverCached(type, aid)) {
            return true;
        }
        List<String> urls = null;
        // Each type reads a different URL list. A null aweme or any missing link leaves urls null,
        // and the method returns false.
        int caseIndex = CoverTypeMaps.urlIndex[type - 1];
        if (caseIndex != 1) {
            if (caseIndex != 2) {
                if (caseIndex == 3 && aweme != null) {
                    Video video = aweme.video;
                    if (video != null) {
                        UrlModel cover = video.cover;
                        if (cover != null) {
                            urls = cover.urlList;
                        }
                    }
                }
            } else if (aweme != null) {
                Music music = aweme.music;
                if (music != null) {
                    UrlModel coverThumb = music.coverThumb;
                    if (coverThumb != null) {
                        urls = coverThumb.urlList;
                    }
                }
            }
        } else if (aweme != null) {
            User author = aweme.author;
            if (author != null) {
                UrlModel avatar = author.avatarThumb;
                if (avatar != null) {
                    urls = avatar.urlList;
                }
            }
        }
        if (urls == null || urls.isEmpty()) {
            return false;
        }
        String dir = getCoverDir(type);
        if (dir == null || dir.length() == 0) {
            return false;
        }
        File dirFile = new File(dir);
        // mkdirs is attempted only when the directory is absent, and failing to create it ends the
        // download.
        if (!dirFile.exists() && !dirFile.mkdirs()) {
            return false;
        }
        // URLs are tried in list order, and the first successful download ends the loop. The cache
        // check looks for the file at the same dir and aid that getCoverFilePath builds.
        for (String url : urls) {
            if (FileDownloader.downloadToFile(url, dir, aid)) {
                return true;
            }
        }
        return false;
    }

    public static boolean fileExists(String path) {
        return path != null && path.length() != 0 && new File(path).exists();
    }

    public static String getCoverFileUri(int type, String aid) {
        // Returns a file-scheme URI string only when the type is enabled and the file exists;
        // otherwise returns null.
        if (!isCoverEnabled(type)) {
            return null;
        }
        String filePath = getCoverFilePath(type, aid);
        if (filePath == null) {
            return null;
        }
        if (fileExists(filePath)) {
            return Uri.fromFile(new File(filePath)).toString();
        }
        return null;
    }

    public static boolean isCoverEnabled(int type) {
        int caseIndex = CoverTypeMaps.enabledIndex[type - 1];
        // Cases 1 and 2 share the avatar-and-music config flag. Case 3 is on if the offline check
        // passes or the video cover flag equals 1. Any other case is off.
        if (caseIndex != 1 && caseIndex != 2) {
            return caseIndex == 3 && (OfflineModeChecker.isOfflineCheckAllowed() || OfflineModeConfigProvider.getConfig().enableImageCacheVideoCover == 1);
        } else {
            return OfflineModeConfigProvider.getConfig().enableImageCacheAvatarAndMusicCover == 1;
        }
    }

    /**
     * HistoryVideoLoader calls this after each successful insert, to fetch every enabled image
     * type for the aweme.
     */
    public static void cacheAwemeCovers(Aweme aweme, String aid) {
        try {
            // Disabled types are skipped and later types are still attempted. Any
            // throwable, including one from a download, is swallowed.
            for (int type : ImageCacheType.values()) {

                if (!isCoverEnabled(type)) {
                    continue;
                }

                downloadCover(type, aweme, aid);
            }
        } catch (Throwable t) {
            // Cover caching is best effort.
        }
    }
}
