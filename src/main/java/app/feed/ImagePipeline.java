package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The image pipeline: fetches an image request's bytes (encoded memory cache, then the disk cache
 * the request names, then its URI), decodes them with BitmapFactory on a background executor and
 * keeps the decoded image in the bitmap memory cache. Network images are written to the disk
 * cache; local ones (files, content) are read again each time.
 */
public class ImagePipeline {
    public final ImageMemoryCache<ReferenceCounted<ImageInfo>> bitmapCache;
    public final ImageMemoryCache<byte[]> encodedCache;
    public final BufferedDiskCache mainDiskCache;
    /** Cover preloads queued and not yet finished (see shouldPreload). */
    public final Queue<PreloadRequest> preloadQueue = new ConcurrentLinkedQueue<>();
    public final Loader loader = new Loader();
    private final Map<String, BufferedDiskCache> customDiskCaches = new HashMap<>();
    private final Context context;
    private final File cacheRoot;
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    public ImagePipeline(Context context) {
        this.context = context;
        this.cacheRoot = context.getCacheDir();
        this.mainDiskCache = new BufferedDiskCache(new File(cacheRoot, "image_cache"));
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        this.bitmapCache = new ImageMemoryCache<>(maxMemory / 8, ImagePipeline::sizeOf, ReferenceCounted::close);
        this.encodedCache = new ImageMemoryCache<>(maxMemory / 32, bytes -> bytes.length, null);
    }

    /** The key a disk prefetch stores the request's bytes under. */
    public static ImageCacheKey cacheKey(ImagePipelineRequest request) {
        return CacheKeyFactory.getInstance().getEncodedCacheKey(request);
    }

    public ImageDataSource<ReferenceCounted<ImageInfo>> fetchDecodedImage(ImagePipelineRequest request, Object callerContext) {
        return fetchDecodedImage(request, callerContext, RequestLevel.FULL_FETCH);
    }

    /**
     * The data source gets the decoded image, or a null result when it is not found within the
     * given level, or the failure.
     */
    public ImageDataSource<ReferenceCounted<ImageInfo>> fetchDecodedImage(ImagePipelineRequest request, Object callerContext, RequestLevel level) {
        SettableDataSource<ReferenceCounted<ImageInfo>> dataSource = new SettableDataSource<>();
        executor.execute(() -> {
            try {
                dataSource.setResult(decode(request, level));
            } catch (IOException | RuntimeException e) {
                dataSource.setFailure(e);
            }
        });
        return dataSource;
    }

    /** Decodes the request into the bitmap memory cache only. */
    public ResultFuture<Void> prefetch(ImagePipelineRequest request, Object callerContext) {
        ResultFuture<Void> future = new ResultFuture<>();
        executor.execute(() -> {
            try {
                ReferenceCounted.closeSafely(decode(request, RequestLevel.FULL_FETCH));
                future.complete(null);
            } catch (IOException | RuntimeException e) {
                future.fail(e);
            }
        });
        return future;
    }

    /** Brings the request's bytes into the disk cache it names, under the given key. */
    public ResultFuture<Void> prefetch(ImagePipelineRequest request, Object callerContext, ImageCacheKey key) {
        ResultFuture<Void> future = new ResultFuture<>();
        executor.execute(() -> {
            try {
                BufferedDiskCache disk = diskCacheFor(request);
                if (!disk.hasKey(key)) {
                    disk.insert(key, readUri(request.uri));
                }
                future.complete(null);
            } catch (IOException | RuntimeException e) {
                future.fail(e);
            }
        });
        return future;
    }

    /** True when the uri's image is in the default disk cache. */
    public boolean isPrefetched(Uri uri) {
        return isPrefetched(ImagePipelineRequest.fromUri(uri));
    }

    /** True when the request's image is in the disk cache the request names. */
    public boolean isPrefetched(ImagePipelineRequest request) {
        return request != null && diskCacheFor(request).hasKey(cacheKey(request));
    }

    /** A cover is preloaded when it is neither cached on disk nor already queued. */
    public boolean shouldPreload(Uri uri) {
        if (isPrefetched(uri)) {
            return false;
        }
        for (PreloadRequest queued : preloadQueue) {
            if (queued.uri.equals(uri)) {
                return false;
            }
        }
        return true;
    }

    /** Runs queued cover preloads into the default disk cache; each leaves the queue when done. */
    public final class Loader {
        public void load(PreloadRequest request) {
            executor.execute(() -> {
                try {
                    loadEncoded(ImagePipelineRequest.fromUri(request.uri), true);
                } catch (IOException | RuntimeException ignored) {
                    // A cover that cannot be fetched is simply not cached.
                } finally {
                    preloadQueue.remove(request);
                }
            });
        }
    }

    /**
     * The disk cache named by the request: its cacheName (or tag) when it chose the custom cache,
     * its custom policy name when it chose the custom policy, else the default one.
     */
    public synchronized BufferedDiskCache diskCacheFor(ImagePipelineRequest request) {
        String name = null;
        if (request.cacheChoice == CacheChoice.CUSTOM) {
            name = request.cacheName != null ? request.cacheName : request.tag;
        } else if (request.policyType == UrlPolicyType.CUSTOM) {
            name = request.customPolicy;
        }
        if (name == null || name.isEmpty()) {
            return mainDiskCache;
        }
        BufferedDiskCache cache = customDiskCaches.get(name);
        if (cache == null) {
            cache = new BufferedDiskCache(new File(cacheRoot, name));
            customDiskCaches.put(name, cache);
        }
        return cache;
    }

    private ReferenceCounted<ImageInfo> decode(ImagePipelineRequest request, RequestLevel level) throws IOException {
        ImageCacheKey bitmapKey = CacheKeyFactory.getInstance().getCacheKey(request);
        ReferenceCounted<ImageInfo> cached = ReferenceCounted.cloneOrNull(bitmapCache.get(bitmapKey));
        if (cached != null || level == RequestLevel.BITMAP_MEMORY_CACHE) {
            return cached;
        }
        byte[] bytes = loadEncoded(request, level == RequestLevel.FULL_FETCH);
        if (bytes == null) {
            return null;
        }
        Bitmap bitmap = decodeBytes(bytes, request);
        if (bitmap == null) {
            throw new IOException("cannot decode " + request.uri);
        }
        ReferenceCounted<ImageInfo> ref = new ReferenceCounted<>(new BitmapImage(bitmap), image -> ((BitmapImage) image).bitmap.recycle());
        bitmapCache.put(bitmapKey, ref.clone());
        return ref;
    }

    /** The request's bytes from the caches, or from its URI when fromSource; null if not found. */
    private byte[] loadEncoded(ImagePipelineRequest request, boolean fromSource) throws IOException {
        ImageCacheKey key = cacheKey(request);
        byte[] bytes = encodedCache.get(key);
        if (bytes != null) {
            return bytes;
        }
        BufferedDiskCache disk = diskCacheFor(request);
        bytes = disk.read(key);
        if (bytes == null) {
            if (!fromSource) {
                return null;
            }
            bytes = readUri(request.uri);
            if (isNetwork(request.uri)) {
                disk.insert(key, bytes);
            }
        }
        encodedCache.put(key, bytes);
        return bytes;
    }

    private static boolean isNetwork(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private byte[] readUri(Uri uri) throws IOException {
        InputStream in;
        if (isNetwork(uri)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            if (connection.getResponseCode() / 100 != 2) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + uri);
            }
            in = connection.getInputStream();
        } else if (uri.getScheme() == null) {
            in = new FileInputStream(uri.getPath());
        } else {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** Decodes at the largest power-of-two reduction that still covers the requested size. */
    private static Bitmap decodeBytes(byte[] bytes, ImagePipelineRequest request) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        ResizeOptions resize = request.resizeOptions;
        if (resize != null && resize.width > 0 && resize.height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= resize.width && options.outHeight / (sample * 2) >= resize.height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
        }
        if (request.rotationOptions != null && request.rotationOptions.bitmapConfig != null) {
            options.inPreferredConfig = request.rotationOptions.bitmapConfig;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private static int sizeOf(ReferenceCounted<ImageInfo> ref) {
        ImageInfo image = ref.isValid() ? ref.get() : null;
        return image instanceof BitmapImage ? ((BitmapImage) image).bitmap.getAllocationByteCount() : 1;
    }
}
