/*
 * Inspects an image source without decoding its pixels. Both methods ask BitmapFactory for bounds
 * only, then read the MIME type and size it reports. getImageInfo returns an ImageCheckInfo and
 * lets FileNotFoundException escape. isImage returns only a boolean and turns any Throwable into
 * false.
 */
package app.feed;

import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class ImageChecks {
    public static final ImageCheckInfo getImageInfo(String path) throws FileNotFoundException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // In bounds-only mode BitmapFactory fills outMimeType, outWidth and outHeight without
        // allocating a bitmap.
        opts.inJustDecodeBounds = true;

        InputStream stream = UriFileUtils.openInputStream2(path);
        try {
            BitmapFactory.decodeStream(stream, null, opts);
        } finally {
            // The stream is closed even when decoding throws.
            QuietIoUtils.closeQuietly(stream);
        }

        String mime = opts.outMimeType;
        int width = opts.outWidth;
        int height = opts.outHeight;

        // A result passes only with a MIME type starting with image and both sides positive. A
        // stream BitmapFactory cannot read leaves outMimeType null and ends here with an empty
        // MIME type and size 0 by 0.
        if (mime == null
                || mime.length() == 0
                || !mime.startsWith("image")
                || width <= 0
                || height <= 0) {

            return new ImageCheckInfo(
                    false,
                    "",
                    new ImageCheckSize(0, 0)
            );
        }

        return new ImageCheckInfo(
                true,
                mime,
                new ImageCheckSize(width, height)
        );
    }

    public static final boolean isImage(String path) {
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;

            try (InputStream stream = UriFileUtils.openInputStream2(path)) {
                BitmapFactory.decodeStream(stream, null, opts);
            }

            String mime = opts.outMimeType;
            int width = opts.outWidth;
            int height = opts.outHeight;

            if (mime != null && mime.length() != 0 && width > 0 && height > 0) {
                return mime.startsWith("image");
            }

            return false;

        } catch (Throwable e) {
            return false;
        }
    }
}
