package app.feed;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;

/**
 * File checks of the creation tools: whether a path names an existing file (or content uri), and
 * whether a media file carries an audio track.
 */
public final class MediaFileChecks {
    private MediaFileChecks() {
    }

    public static void closeQuietly(Closeable closeable) {
        QuietIoUtils.closeQuietly(closeable);
    }

    public static boolean fileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean isValid(String path) {
        return QuietIoUtils.uriOrFileExists(path);
    }

    public static boolean isValidPath(String path) {
        return QuietIoUtils.uriOrFileExists(path);
    }

    /** True when the media file has a track whose mime type is audio; false when unreadable. */
    public static boolean hasAudioTrack(String path) {
        if (!fileExists(path)) {
            return false;
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            extractor.release();
        }
    }
}
