/*
 * Resolves offline resource folders laid out as <baseDir>/<accessKey>/<channel>/<version>/res.
 * findResourceDir picks the version through VersionDirs and reports the lookup to
 * OfflineResourceAccessReporter. buildResourcePath takes the version from the caller,
 * isResourceValid deletes a channel folder, and getVersionTimestamp returns the chosen version.
 * When keys are empty or a folder is missing, they give up with null or false.
 */
package app.feed;

import android.text.TextUtils;

import java.io.File;

public final class ResourcePaths {

    /**
     * Slashes are stripped first, so "/a/b/" becomes "a/b" and the result is the absolute
     * access-key path followed by a/b/<version>/res. A channel folder with no numeric subfolder is
     * reported with version "null" and "false" and returns null. Any exception returns null
     * without a report.
     */
    public static String findResourceDir(File baseDir, String accessKey, String channel) {
        if (!TextUtils.isEmpty(accessKey) && !TextUtils.isEmpty(channel) && baseDir != null && baseDir.exists() && baseDir.isDirectory()) {
            String channelPath = stripSlashes(channel);
            try {
                // The leading separator on the child still resolves under baseDir, because File
                // joins the child to the parent.
                File pathDir = new File(baseDir, File.separator + accessKey);
                if (!pathDir.exists()) {
                    return null;
                } else {
                    String pathStr = pathDir.getAbsolutePath();
                    File channelDir = new File(pathStr, channelPath);
                    if (!channelDir.exists()) {
                        return null;
                    } else {
                        Long version = VersionDirs.getLatestVersion(channelDir);
                        if (version == null) {
                            OfflineResourceAccessReporter.report(accessKey, channelPath, "null", "3", "false");
                            return null;
                        } else {
                            String finalPath = pathStr + File.separator + channelPath + File.separator + version + File.separator + "res";
                            String v = String.valueOf(version);
                            OfflineResourceAccessReporter.report(accessKey, channelPath, v, "3", "true");
                            return finalPath;
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        return null;
    }

    /**
     * Unlike findResourceDir, the version is not checked on disk. Only the access-key and channel
     * folders must exist, so the returned res path may not exist. A version of 0 returns null.
     */
    public static String buildResourcePath(File baseDir, String accessKey, String channel, long version) {
        if (!TextUtils.isEmpty(accessKey) && !TextUtils.isEmpty(channel) && baseDir != null && version != 0 && baseDir.exists() && baseDir.isDirectory()) {
            String channelPath = stripSlashes(channel);
            try {
                File pathDir = new File(baseDir, File.separator + accessKey);
                if (!pathDir.exists()) {
                    return null;
                } else {
                    String pathStr = pathDir.getAbsolutePath();
                    File channelDir = new File(pathStr, channelPath);
                    if (!channelDir.exists()) {
                        return null;
                    } else {
                        String finalPath = pathStr + File.separator + channelPath + File.separator + version + File.separator + "res";
                        return finalPath;
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        return null;
    }

    /**
     * Removes one leading and one trailing slash, so "/x/" gives "x" and "//x" gives "/x". Callers
     * reject empty channels first, because for "" lastIndexOf gives -1, which equals length - 1,
     * and substring(0, -1) throws.
     */
    public static String stripSlashes(String channelPath) {
        if (channelPath.indexOf("/") == 0) {
            channelPath = channelPath.substring(1);
        }

        if (channelPath.lastIndexOf("/") == channelPath.length() - 1) {
            int boundary = channelPath.lastIndexOf("/");
            channelPath = channelPath.substring(0, boundary);
        }

        return channelPath;
    }

    // Deletes the channel directory; returns whether the deletion succeeded.
    public static boolean isResourceValid(File baseDir, String accessKey, String channel) {
        if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(channel)) {
            return false;
        }
        if (!baseDir.exists() || !baseDir.isDirectory()) {
            return false;
        }
        String channelPath = stripSlashes(channel);
        try {
            File pathDir = new File(baseDir, File.separator + accessKey);
            if (pathDir.exists()) {
                String pathStr = pathDir.getAbsolutePath();
                File channelDir = new File(pathStr, channelPath);
                if (channelDir.exists()) {
                    // A missing channel folder falls through to false, even though
                    // deleteFileSafely would count it as deleted.
                    return CreativeToolFileUtils.deleteFileSafely(channelDir);
                }
            }
        } catch (Throwable ignored) {
        }

        return false;
    }

    /**
     * Unlike the other methods, the channel is used as given, without stripSlashes. The result is
     * the version VersionDirs.getLatestVersion picks, or null.
     */
    public static Long getVersionTimestamp(File baseDir, String accessKey, String channel) {
        if (!TextUtils.isEmpty(accessKey) && !TextUtils.isEmpty(channel) && baseDir != null && baseDir.exists() && baseDir.isDirectory()) {
            try {
                File pathDir = new File(baseDir, File.separator + accessKey);
                if (pathDir.exists()) {
                    String pathStr = pathDir.getAbsolutePath();
                    File channelDir = new File(pathStr, channel);
                    if (channelDir.exists()) {
                        return VersionDirs.getLatestVersion(channelDir);
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        return null;
    }
}
