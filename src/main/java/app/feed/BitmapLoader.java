/*
 * Loads images from Uris. It reads EXIF orientation as degrees, decodes a bitmap downsampled
 * toward a requested size, and saves bitmaps as JPEG files. Streams come from openStream, which
 * tries UriStreamResolver first and the content resolver second, and turns any failure into null.
 * Callers therefore test for null instead of catching. The reading methods close the streams they
 * open before returning or rethrowing.
 */
package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BitmapLoader {

    /**
     * Writes bitmap as a JPEG named name inside dir, creating dir if needed. False when the file
     * cannot be written.
     */
    public static boolean save(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        // Fails only when the folder is missing and cannot be created; an existing folder is
        // reused.
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
            // 100 is the highest JPEG quality. The try-with-resources closes the file even when
            // compress returns false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
    
    public static int getExifRotation(Context context, Uri uri) {
        ExifInterface exifInterface;
        InputStream openStream = null;
        try {
            try {
                // Below API 24 the ExifInterface is built from a file path resolved from the Uri;
                // from API 24 it reads from the stream instead.
                if (Build.VERSION.SDK_INT < 24) {
                    exifInterface = new ExifInterface(UriPathResolver.getPath(context, uri));
                } else {
                    openStream = openStream(context, uri);
                    if (openStream == null) {
                        // No stream means the orientation cannot be read, so the image is treated
                        // as unrotated.
                        return 0;
                    }
                    exifInterface = new ExifInterface((InputStream) openStream);
                }
                // A missing tag reads as 1, which maps to 0 degrees.
                int attributeInt = exifInterface.getAttributeInt("Orientation", 1);
                // Orientation 3 gives 180, 6 gives 90 and 8 gives 270; every other value gives 0.
                int rotation = attributeInt == 3 ? 180 : attributeInt == 6 ? 90 : attributeInt == 8 ? 270 : 0;
                if (openStream != null) {
                    try {
                        openStream.close();
                    } catch (Exception ignored) {
                    }
                }
                return rotation;
            } catch (Exception e) {
            }
            // Reached after any exception while reading: the stream is closed and 0 degrees is
            // reported.
            if (openStream != null) {
                try {
                    openStream.close();
                    return 0;
                } catch (Exception ignored) {
                    return 0;
                }
            }
            return 0;
        } catch (Throwable e) {
            // Errors that are not Exceptions are rethrown after the stream is closed.
            if (openStream != null) {
                try {
                    openStream.close();
                } catch (Exception ignored) {
                }
            }
            throw e;
        }
    }

    /**
     * Returns null for a non-positive requested width or height, or on any exception while
     * decoding.
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) {
        InputStream openStream = null;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the image size and allocates no pixels.
            options.inJustDecodeBounds = true;
            openStream = openStream(context, uri);
            BitmapFactory.decodeStream(openStream, null, options);
            if (openStream != null) {
                openStream.close();
            }
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            int sampleSize = 1;
            // Halves the dimensions and doubles the sample size until one more halving would put
            // both width and height below the request. Example: 4000x3000 with a 500x500 request
            // goes to 2000x1500 (2), 1000x750 (4), then 500x375 (8); the next halves, 250 and 187,
            // are both below, so 8 is used. If the bounds pass fails, the sizes are -1, their
            // halves are 0, and sample size 1 is used.
            while (true) {
                if (outWidth / 2 < reqWidth && outHeight / 2 < reqHeight) {
                    BitmapFactory.Options options2 = new BitmapFactory.Options();
                    // RGB_565 stores two bytes per pixel instead of four.
                    options2.inSampleSize = sampleSize;
                    options2.inPurgeable = true;
                    options2.inPreferredConfig = Bitmap.Config.RGB_565;
                    // A fresh stream is opened because the first one was consumed and closed by
                    // the bounds pass.
                    openStream = openStream(context, uri);
                    Bitmap decodeStream = BitmapFactory.decodeStream(openStream, null, options2);
                    if (openStream != null) {
                        openStream.close();
                        return decodeStream;
                    }
                    return decodeStream;
                }
                outWidth /= 2;
                outHeight /= 2;
                sampleSize *= 2;
            }
        } catch (Exception e) {
            if (openStream != null) {
                try {
                    openStream.close();
                } catch (Exception ignored) {
                }
            }
            return null;
        } catch (Throwable e) {
            if (openStream != null) {
                try {
                    openStream.close();
                } catch (Exception ignored) {
                }
            }
            throw e;
        }
    }

    /**
     * Never throws; openInputStream is tried only when UriStreamResolver returns null.
     */
    public static InputStream openStream(Context context, Uri uri) {
        Object result;
        try {
            result = UriStreamResolver.resolveStream(context, uri);
            if (result == null) {
                result = context.getContentResolver().openInputStream(uri);
            }
        } catch (Throwable e) {
            // Any Throwable, errors included, becomes a null result through ErrorWrapper.
            result = new ErrorWrapper(e);
        }
        return (InputStream) (result instanceof ErrorWrapper ? null : result);
    }
}
