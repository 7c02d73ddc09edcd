/*
 * Decodes images from plain paths, content:/file: URIs or the .rgba_lite raw format into ARGB_8888
 * bitmaps, and reads their size, MIME type and EXIF rotation. decodeImage is the main path: for
 * ordinary files it first runs decodeBitmap in bounds-only mode, picks a power-of-two sample size
 * with calculateSampleSize, then decodes the whole image or a region through decodeRegion2 and
 * attaches the angle from getRotation. Results come back in FrameInfo, whose path field carries a
 * MIME type or the marker "bitmap" and whose index field carries rotation degrees. Caught I/O and
 * decode failures are logged and turned into null, 0 or negative codes.
 */
package app.feed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class ImageUtils {
    private static final String KEY_ORIENTATION = "Orientation";

    /**
     * Returns the largest power of two that still leaves both decoded dimensions at or above the
     * target; both call sites here pass only positive targets.
     */
    public static int calculateSampleSize(int imageWidth, int imageHeight,
                                          int resampleWidth, int resampleHeight) {
        int sampleSize = 1;
        int width = imageWidth / 2;
        int height = imageHeight / 2;
        // Testing half the image against the target means the loop only doubles when the next size
        // would still meet it. Example: 4000x3000 to 1000x1000 starts at 2000x1500, passes at 1,
        // doubles to 2, then 750 fails, so 2 is returned and decoding gives 2000x1500.
        while ((width / sampleSize) >= resampleWidth &&
                (height / sampleSize) >= resampleHeight) {
            sampleSize *= 2;
        }

        LELogcat.Log(Log.VERBOSE, "VEImageUtils", "calBestSampleSize " +
                ", imageWidth = " + (imageWidth / sampleSize) +
                ", imageHeight = " + (imageHeight / sampleSize) +
                ", resampleWidth = " + resampleWidth +
                ", resampleHeight = " + resampleHeight +
                ", sampleSize = " + sampleSize);
        return sampleSize;
    }

    /**
     * Returns 0 on success and -205 when compression reports failure or the file cannot be
     * written.
     */
    public static int saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format,
                                 int quality, String path) {
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(path);
            bos = new BufferedOutputStream(fos);
            if (!bitmap.compress(format, quality, bos)) {
                LELogcat.Log(Log.INFO, "VEImageUtils", "Failed to save image: compress failed");
                return -205;
            }
            // Flush so buffered bytes reach the file before success is reported.
            bos.flush();
            return 0;
        } catch (IOException e) {
            LELogcat.Log(Log.INFO, "VEImageUtils", "Failed to save image: " + e);
            return -205;
        } finally {
            try {
                if (bos != null) {
                    // Closing the buffered stream also closes the FileOutputStream it wraps.
                    bos.close();
                }
            } catch (IOException e) {
                LELogcat.Log(Log.INFO, "VEImageUtils", "Failed to close output stream: " + e);
            }
        }
    }

    /**
     * Returns 0 on success and -1 if the raw file cannot be read or the output file cannot be
     * opened or written; quality is fixed at 100.
     */
    public static int convertRgbaToImage(String rgbaPath, String imagePath, Bitmap.CompressFormat format) {
        Bitmap bitmap = convertRgbaToBitmap(rgbaPath);
        if (bitmap == null) {
            LELogcat.Log(Log.INFO, "VEImageUtils", "convertRGBAToImg: convertRGBAToBitmap failed");
            return -1;
        }

        try (FileOutputStream fos = new FileOutputStream(imagePath)) {
            bitmap.compress(format, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            LELogcat.Log(Log.INFO, "VEImageUtils", "convertRGBAToImg: write img file from bitmap failed");
            return -1;
        }

        // recycle bitmap
        bitmap.recycle();
        return 0;
    }

    /**
     * Reads size, MIME type and rotation without decoding pixels; returns null when the type is
     * unknown or decoding fails.
     */
    public static FrameInfo readImageInfo(ContentResolver contentResolver, String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Raw files carry their size in a header, so the bounds decode is skipped and a fixed MIME
        // type is filled in by hand.
        if (imagePath.contains(".rgba_lite")) {
            RgbaLiteHeader image = RgbaLiteHeader.readHeader(imagePath);
            if (image == null) {
                return null;
            }

            options.outWidth = image.width;
            options.outHeight = image.height;
            options.outMimeType = "image/x-rgb";
        } else {
            // With inJustDecodeBounds set, only the out fields are filled and no bitmap is
            // allocated.
            decodeBitmap(contentResolver, imagePath, options);
        }
        FrameInfo info = new FrameInfo();
        info.width = options.outWidth;
        info.height = options.outHeight;
        info.path = options.outMimeType;
        // A missing MIME type means the decoder did not recognise the data, which is treated as
        // failure.
        if (info.path == null) {
            return null;
        }

        String ext = null;
        int index = imagePath.lastIndexOf('.');
        // Requires at least one character after the last dot, so "photo." yields no extension.
        if ((index >= 0) && (index + 1) < imagePath.length()) {
            ext = imagePath.substring(imagePath.lastIndexOf('.') + 1);
        }

        // Files with an mpg extension return an info with a null type, which also skips the
        // rotation lookup below.
        if (info.path != null && ext != null && ext.equals("mpg")) {
            info.path = null;
        }

        // GIF frames get no EXIF rotation, so index keeps its default.
        if (info.path != null && !info.path.equals("image/gif")) {
            info.index = getRotation(contentResolver, imagePath);
        }
        return info;
    }

    public static boolean isContentOrFileUri(String imagePath) {
        return imagePath != null && (imagePath.startsWith("content:") || imagePath.startsWith("file:"));
    }

    /**
     * Returns a decoded ARGB_8888 bitmap with its size, plus rotation for ordinary files; a null
     * regionRect means the whole image, and maxWidth or maxHeight at or below zero means no
     * downsampling.
     */
    public static FrameInfo decodeImage(ContentResolver contentResolver, String imagePath,
                                        Rect regionRect, int maxWidth, int maxHeight) {
        if (imagePath.endsWith(".rgba_lite")) {
            RgbaLiteHeader image = RgbaLiteHeader.readTexture(imagePath);
            if (image == null) {
                LELogcat.Log(Log.INFO,
                        "VEImageUtils", "decode rgba_lite failed!!!");
                return null;
            }

            int width = image.width;
            int height = image.height;
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bmp.copyPixelsFromBuffer(image.data);

            // Raw textures are already fully in memory, so downsampling is done afterwards by
            // scaling instead of through decoder sampling.
            if (maxWidth > 0 && maxHeight > 0) {
                int scale = calculateSampleSize(width, height, maxWidth, maxHeight);
                if (scale > 1) {
                    int newWidth = width / scale;
                    int newHeight = height / scale;
                    // Filtering off gives nearest-neighbour scaling, which is cheaper but coarser.
                    Bitmap newBmp = Bitmap.createScaledBitmap(bmp,
                            newWidth, newHeight, false);

                    bmp.recycle();
                    bmp = newBmp;
                }
            }

            FrameInfo info = new FrameInfo();
            // These record the source size, so after scaling they differ from the bitmap's own
            // dimensions.
            info.width = width;
            info.height = height;
            info.path = "image/x-rgb";
            info.bitmap = bmp;
            return info;
        } else {
            BitmapFactory.Options sOptions = new BitmapFactory.Options();

            if (maxWidth > 0 && maxHeight > 0) {
                // First pass reads only dimensions so the sample size can be chosen before
                // allocating pixels.
                sOptions.inJustDecodeBounds = true;
                decodeBitmap(contentResolver, imagePath, sOptions);
                int imageWidth;
                int imageHeight;
                // With a region, the sample size is based on the region's size, because only that
                // area is decoded.
                if (regionRect == null) {
                    imageWidth = sOptions.outWidth;
                    imageHeight = sOptions.outHeight;
                } else {
                    imageWidth = regionRect.width();
                    imageHeight = regionRect.height();
                }

                sOptions.inSampleSize = calculateSampleSize(imageWidth, imageHeight, maxWidth, maxHeight);
                // Must be reset, or the second decode would again return no bitmap.
                sOptions.inJustDecodeBounds = false;
            }

            sOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bmp;
            if (regionRect != null) {
                bmp = decodeRegion2(contentResolver, imagePath, regionRect, sOptions);
            } else {
                bmp = decodeBitmap(contentResolver, imagePath, sOptions);
            }
            if (bmp == null) {
                LELogcat.Log(Log.INFO, "VEImageUtils", "decode image file failed!!!");
                return null;
            }

            // The decoder may ignore inPreferredConfig, so the result is converted to keep every
            // returned bitmap ARGB_8888.
            if (bmp.getConfig() != Bitmap.Config.ARGB_8888) {
                // The copy is immutable, and the original is recycled right after copying.
                Bitmap newbmp = bmp.copy(Bitmap.Config.ARGB_8888, false);
                recycleBitmap(bmp);
                bmp = newbmp;
            }

            FrameInfo info = new FrameInfo();
            info.width = bmp.getWidth();
            info.height = bmp.getHeight();
            info.bitmap = bmp;
            info.path = "bitmap";
            int angle = getRotation(contentResolver, imagePath);
            info.index = angle;
            return info;
        }
    }

    /**
     * Handles content: and file: strings through the ContentResolver and everything else as a file
     * system path; returns null when decoding fails or only bounds were requested.
     */
    public static Bitmap decodeBitmap(ContentResolver contentResolver,
                                      String imagePath,
                                      BitmapFactory.Options options) {
        if (isContentOrFileUri(imagePath)) {
            if (contentResolver == null) {
                LELogcat.Log(Log.INFO, "VEImageUtils",
                        "contentResolver should not be null after Android Q");
                return null;
            }
            Uri uri = Uri.parse(imagePath);
            ParcelFileDescriptor pfd = null;
            Bitmap bitmap = null;
            try {
                pfd = contentResolver.openFileDescriptor(uri, "r");
                if (pfd == null) {
                    return null;
                }

                // The Rect is passed as the outPadding argument; decoding finishes before the
                // descriptor is closed in finally.
                bitmap = BitmapFactory.decodeFileDescriptor(pfd.getFileDescriptor(),
                        new Rect(-1, -1, -1, -1), options);
            } catch (Exception e) {
                LELogcat.Log(Log.INFO, "VEImageUtils", "Failed to get rotation after Android Q: " + e);
            } finally {
                if (pfd != null) {
                    try {
                        pfd.close();
                    } catch (IOException e) {
                        LELogcat.Log(Log.INFO, "VEImageUtils", "Failed close pfd: " + e);
                    }
                }
            }
            return bitmap;
        } else {
            // Meizu devices on API 24/25 decode through a RandomAccessFile descriptor
            if (Build.MANUFACTURER.toLowerCase().contains("meizu")
                    && (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25)) {
                RandomAccessFile raf = null;
                Bitmap bitmap = null;
                try {
                    raf = new RandomAccessFile(imagePath, "r");
                    bitmap = BitmapFactory.decodeFileDescriptor(raf.getFD(), new Rect(-1, -1, -1, -1), options);
                } catch (Exception e) {
                    LELogcat.Log(Log.INFO, "VEImageUtils",
                            "mz decodeFileDescriptor error " + e);
                } finally {
                    try {
                        if (raf != null) {
                            raf.close();
                        }
                    } catch (IOException e) {
                        LELogcat.Log(Log.INFO, "VEImageUtils",
                                "mz raf close error " + e);
                    }
                }
                return bitmap;
            }
            return BitmapFactory.decodeFile(imagePath, options);
        }
    }

    /**
     * Decodes only the rect area, with the same URI, device-specific and plain-path split as
     * decodeBitmap; returns null on failure.
     */
    public static Bitmap decodeRegion2(ContentResolver contentResolver, String imagePath, Rect rect,
                                       BitmapFactory.Options options) {
        if (isContentOrFileUri(imagePath)) {
            if (contentResolver == null) {
                LELogcat.Log(Log.INFO, "VEImageUtils", "contentResolver should not be null after Android Q");
                return null;
            }
            Uri uri = Uri.parse(imagePath);
            ParcelFileDescriptor pfd = null;
            Bitmap bitmap = null;
            try {
                pfd = contentResolver.openFileDescriptor(uri, "r");
                if (pfd == null) {
                    return null;
                }

                BitmapRegionDecoder bitmapRegionDecoder = null;
                // From API 31 the ParcelFileDescriptor overload is used; older releases take the
                // raw FileDescriptor with sharing disabled.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                    bitmapRegionDecoder = BitmapRegionDecoder.newInstance(pfd);
                } else {
                    bitmapRegionDecoder = BitmapRegionDecoder.newInstance(pfd.getFileDescriptor(), false);
                }
                bitmap = bitmapRegionDecoder.decodeRegion(rect, options);
                // Recycled right after one region is decoded, as no decoder is kept between calls.
                bitmapRegionDecoder.recycle();
            } catch (Exception e) {
                LELogcat.Log(Log.INFO, "VEImageUtils", "Failed to get rotation after Android Q: " + e);
            } finally {
                if (pfd != null) {
                    try {
                        pfd.close();
                    } catch (IOException e) {
                        LELogcat.Log(Log.INFO, "VEImageUtils", "Failed close pfd: " + e);
                    }
                }
            }
            return bitmap;
        } else {
            if (Build.MANUFACTURER.toLowerCase().contains("meizu")
                    && (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25)) {
                RandomAccessFile raf = null;
                Bitmap bitmap = null;
                try {
                    raf = new RandomAccessFile(imagePath, "r");
                    BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(raf.getFD(), false);
                    LELogcat.Log(Log.VERBOSE, "VEImageUtils",
                            "bitmapRegionDecoder size: " + bitmapRegionDecoder.getWidth() + "x" + bitmapRegionDecoder.getHeight() + ", rect: " + rect);
                    bitmap = bitmapRegionDecoder.decodeRegion(rect, options);
                    bitmapRegionDecoder.recycle();
                } catch (Exception e) {
                    LELogcat.Log(Log.INFO, "VEImageUtils",
                            "mz decodeFileDescriptor error " + e);
                } finally {
                    try {
                        if (raf != null) {
                            raf.close();
                        }
                    } catch (IOException e) {
                        LELogcat.Log(Log.INFO, "VEImageUtils",
                                "mz raf close error " + e);
                    }
                }
                return bitmap;
            } else {
                try {
                    BitmapRegionDecoder bitmapRegionDecoder = BitmapRegionDecoder.newInstance(imagePath, false);
                    LELogcat.Log(Log.VERBOSE, "VEImageUtils",
                            "bitmapRegionDecoder size: " + bitmapRegionDecoder.getWidth() + "x" + bitmapRegionDecoder.getHeight() + ", rect: " + rect);
                    Bitmap region = bitmapRegionDecoder.decodeRegion(rect, options);
                    bitmapRegionDecoder.recycle();
                    return region;
                } catch (IOException e) {
                    LELogcat.Log(Log.INFO, "VEImageUtils", "decode bitmap error " + e);
                }

                return null;
            }
        }
    }

    /**
     * Wraps the raw texture in a new mutable ARGB_8888 bitmap that the caller must recycle;
     * returns null if the file cannot be read.
     */
    public static Bitmap convertRgbaToBitmap(String rgbaPath) {
        RgbaLiteHeader rgba = RgbaLiteHeader.readTexture(rgbaPath);
        if (rgba != null) {
            Bitmap bitmap = Bitmap.createBitmap(rgba.width, rgba.height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(rgba.data);
            return bitmap;
        }

        LELogcat.Log(Log.INFO, "VEImageUtils",
                "convertRGBAToBitmap: VERgbaDecoder.RgbaLite.readFile failed");
        return null;
    }

    /**
     * Rounds each side up to the next multiple of alignment; alignment must be nonzero since it is
     * used as a modulus. Example: 1920x1080 with 16 gives 1920x1088, as 1080 % 16 is 8.
     */
    public static VEResolution alignResolution(VEResolution rawResolution, int alignment) {
        int workWidth = rawResolution.mWidth;
        int workHeight = rawResolution.mHeight;
        if ((rawResolution.mWidth % alignment) != 0) {
            workWidth += (alignment - (rawResolution.mWidth % alignment));
        }

        if ((rawResolution.mHeight % alignment) != 0) {
            workHeight += (alignment - (rawResolution.mHeight % alignment));
        }
        return new VEResolution(workWidth, workHeight);
    }

    public static VEResolution fitResolution(VEResolution resolution, VEResolution maxResolution) {
        // The smaller of the two scale factors keeps the aspect ratio while fitting both limits.
        float factor = Math.min(maxResolution.mWidth * 1.0f / resolution.mWidth,
                maxResolution.mHeight * 1.0f / resolution.mHeight);
        // Capping at 1 means images are only shrunk, never enlarged. Example: 3840x2160 into
        // 1920x1920 gives factors 0.5 and 0.888, so 0.5 yields 1920x1080, while 1280x720 stays
        // unchanged.
        factor = Math.min(factor, 1.0f);

        // The int cast truncates, so odd results round down.
        int destWidth = (int) (resolution.mWidth * factor);
        int destHeight = (int) (resolution.mHeight * factor);
        return new VEResolution(destWidth, destHeight);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled())
            bitmap.recycle();
    }

    /**
     * Passing zero limits and no region makes decodeImage decode the full image at sample size 1,
     * pixels included.
     */
    public static FrameInfo loadImageInfo(ContentResolver contentResolver, String imagePath) {
        return decodeImage(contentResolver, imagePath, null, 0, 0);
    }

    /**
     * Maps the EXIF orientation tag to 90, 180 or 270 degrees; a missing tag, mirrored
     * orientations and any read failure give 0.
     */
    public static int getRotation(ContentResolver contentResolver, String imagePath) {
        ExifInterface exif = null;
        if (isContentOrFileUri(imagePath)) {
            if (contentResolver == null) {
                LELogcat.Log(Log.INFO, "VEImageUtils", "contentResolver should not be null after Android Q");
                return 0;
            }
            Uri uri = Uri.parse(imagePath);
            ParcelFileDescriptor pfd = null;
            try {
                pfd = contentResolver.openFileDescriptor(uri, "r");
                if (pfd == null) {
                    return 0;
                }

                // The descriptor-based ExifInterface constructor needs API 24, so below that exif
                // stays null and 0 is returned.
                if (Build.VERSION.SDK_INT >= 24) {
                    // The attributes are read here, while the descriptor is still open, before
                    // finally closes it.
                    exif = new ExifInterface(pfd.getFileDescriptor());
                }
            } catch (Exception e) {
                LELogcat.Log(Log.INFO, "VEImageUtils", "Failed to get rotation after Android Q: " + e);
            } finally {
                if (pfd != null) {
                    try {
                        pfd.close();
                    } catch (IOException e) {
                        LELogcat.Log(Log.INFO, "VEImageUtils", "Failed close pfd: " + e);
                    }
                }
            }

            if (exif == null) {
                return 0;
            }
        } else {
            try {
                exif = new ExifInterface(imagePath);
            } catch (Exception e) {
                LELogcat.Log(Log.INFO, "VEImageUtils", "Failed to get rotation before Android Q: " + e);
                return 0;
            }
        }

        // A missing tag reads as the default 0, which falls to the default case.
        switch (exif.getAttributeInt(KEY_ORIENTATION, 0)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }
}
