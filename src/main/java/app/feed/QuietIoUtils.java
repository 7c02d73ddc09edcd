/*
 * I/O helpers that swallow close failures and test whether a path or content URI points at
 * something that exists. Content URIs are checked through the engine context's content resolver.
 */
package app.feed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.ZipFile;

public final class QuietIoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // Null is a no-op, and an IOException from close is ignored.
        try {
            closeable.close();
        } catch (IOException e) {
        }
    }

    public static void closeZipFile(ZipFile zipFile) {
        if (zipFile == null) {
            return;
        }
        // Same handling as closeQuietly, for a ZipFile.
        try {
            zipFile.close();
        } catch (IOException e) {
        }
    }

    public static boolean isContentUri(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Uri uri = Uri.parse(str);
        return "content".equals(uri.getScheme());
    }

    public static boolean uriOrFileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        if (isContentUri(path)) {
            if (!isContentUri(path)) {
                return false;
            }
            // Needs the engine's context; a null context gives false.
            Context context = EngineHolder.INSTANCE.engine.context;
            Uri uri = Uri.parse(path);
            if (context == null || uri == null) {
                return false;
            }
            try {
                // Opening for read shows the content exists. The descriptor is closed at once, and
                // only FileNotFoundException maps to false.
                AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
                if (descriptor == null) {
                    return false;
                }
                try {
                    descriptor.close();
                } catch (IOException e) {
                }
                return true;
            } catch (FileNotFoundException e) {
                return false;
            }
        } else {
            // Any other non-empty string is treated as a filesystem path.
            return new File(path).exists();
        }
    }
}
