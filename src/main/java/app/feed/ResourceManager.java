/*
 * Resolves paths of the form <channel>/<relative path> against the versioned resources of one
 * access key. Each channel gets one ChannelSelector, created on first use and kept in channels, so
 * its pinned version stays fixed. hasResource checks that the file exists under that version's res
 * folder and, after canonicalizing, stays inside it.
 */
package app.feed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResourceManager {
    /**
     * Guarded by its own monitor in getChannel and getVersions.
     */
    public final Map<String, ChannelSelector> channels = new HashMap<>();
    public AtomicBoolean closed = new AtomicBoolean(false);

    public String accessKey;
    public String rootPath;

    public ResourceManager(String accessKey, File rootDir) {
        if (TextUtils.isEmpty(accessKey)) {
            throw new RuntimeException("");
        }
        this.accessKey = accessKey;
        // Channel directories sit under <rootDir>/<accessKey>.
        this.rootPath = (new File(rootDir, this.accessKey)).getAbsolutePath();
    }

    private ChannelSelector getChannel(String filepath) {
        // The text before the first '/' is the channel, so "main/img/a.png" gives "main". A path
        // without '/' has no channel and is rejected.
        int _fpathIndex = filepath.indexOf("/");
        if (_fpathIndex == -1) {
            throw new RuntimeException("");
        }

        ChannelSelector selector;
        String channel = filepath.substring(0, _fpathIndex);
        // A ".." channel would point outside the access-key directory.
        if ("..".equals(channel)) {
            throw new RuntimeException("");
        }

        synchronized (channels) {
            selector = channels.get(channel);
            if (selector == null) {
                selector = new ChannelSelector(accessKey, rootPath, channel);
                channels.put(channel, selector);
            }
        }
        return selector;
    }

    public final Map<String, Long> getVersions() {
        HashMap<String, Long> versionMap = new HashMap<>();
        synchronized (channels) {
            Collection<ChannelSelector> selectors = channels.values();
            if (selectors == null) {
                return versionMap;
            }

            for (ChannelSelector selector : selectors) {
                // Null for channels whose selector has not yet resolved a version.
                versionMap.put(selector.channel, selector.version);
            }
        }

        return versionMap;
    }

    /**
     * Loads the channel the path lies in: its version is looked up and pinned, so getVersions
     * reports it from then on. Fails like hasResource on a closed manager, an empty path or a
     * channel with no version.
     */
    public final void load(String filepath) throws FileNotFoundException {
        if (closed.get()) {
            throw new RuntimeException("");
        }

        if (TextUtils.isEmpty(filepath)) {
            throw new RuntimeException("");
        }

        ChannelSelector selector = getChannel(filepath.trim());
        selector.getResource(selector.channel);
    }

    public final boolean hasResource(String filepath) throws FileNotFoundException {
        if (closed.get()) {
            throw new RuntimeException("");
        }

        if (TextUtils.isEmpty(filepath)) {
            throw new RuntimeException("");
        }

        ChannelSelector selector = getChannel(filepath.trim());
        ResourceDir resourceDir = selector.getResource(selector.channel);
        // Strips "<channel>/" to get the path inside res, so "main/img/a.png" becomes "img/a.png".
        String relativePath = filepath.trim().substring(selector.channel.length() + 1);
        File resRoot = new File(resourceDir.dir, "res");
        File filename = new File(resourceDir.dir, "res" + File.separator + relativePath);
        try {
            // Canonical paths resolve '..' and links, so a path like "main/../../x" that leaves
            // res returns false before any existence check.
            if (!isWithin(resRoot, filename)) {
                return false;
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return filename.exists();
    }

    private static boolean isWithin(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String path = file.getCanonicalPath();
        // The separator suffix stops a sibling such as res2 from matching res.
        return path.equals(basePath) || path.startsWith(basePath + File.separator);
    }
}
