package app.feed;

import android.net.Uri;
import android.util.Patterns;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Helpers of the hybrid resource loaders: reading a file or stream whole, and rejecting hosts
 * that are bare IP addresses.
 */
public final class HybridResourceFileUtils {
    private HybridResourceFileUtils() {
    }

    /** True when host is an IP address (v4, or v6 with its colons), which the loaders refuse. */
    public static boolean isValidVersion(String host) {
        if (host == null || host.isEmpty()) {
            return false;
        }
        return host.indexOf(':') >= 0 || Patterns.IP_ADDRESS.matcher(host).matches();
    }

    /** The whole stream, or null when it cannot be read; the stream is closed. */
    public static byte[] readAllBytes(InputStream stream) {
        if (stream == null) {
            return null;
        }
        try {
            return StreamReader.readBytes(stream);
        } catch (Exception e) {
            return null;
        } finally {
            QuietIoUtils.closeQuietly(stream);
        }
    }

    /** The file's bytes, or null when it is missing or unreadable. */
    public static byte[] readFileBytes(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return readAllBytes(new FileInputStream(file));
        } catch (Exception e) {
            return null;
        }
    }

    /** The stream, unread, as the loaded resource of uri, tagged with the source's name. */
    public static ResourceHolder wrapStream(Uri uri, InputStream stream, ResourceSource source) {
        ResourceHolder holder = new ResourceHolder();
        holder.current = new StreamResource(stream, source.toString(), uri);
        return holder;
    }
}
