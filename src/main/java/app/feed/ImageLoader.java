/*
 * Static helpers that turn a UrlModel, a URL string or a resource id into image pipeline requests
 * and attach them to a CustomViewBase, or fetch and look up images without a view. UrlModel paths
 * go through buildRequestsFull, which builds one request per URL that is not blocked. The result
 * is then either built into a controller on the calling thread (loadWithListener,
 * loadWithPriorityAndTag), handed to loadRequests, or, when DisplayFlagZero is enabled, handed to
 * submitRequests on TaskExecutor with a PrefetchCallback. Work aimed at a view is wrapped in a
 * runnable and passed through runOnMainThread. The disk-cache helpers derive an encoded cache key
 * from a URI and query the file cache held by PreloadSingleton.
 */
package app.feed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.base.ImageConfigLoadRunnable;
import com.ss.android.ugc.aweme.base.ImageControllerRunnable;
import com.ss.android.ugc.aweme.base.ImageLoadCallable;
import com.ss.android.ugc.aweme.base.ImageModelCallbackRunnable;
import com.ss.android.ugc.aweme.base.ImageParamRunnable;
import com.ss.android.ugc.aweme.base.ImagePrefetchTask;
import com.ss.android.ugc.aweme.base.PlaceholderDrawableRunnable;
import com.ss.android.ugc.aweme.base.SetImageUriRunnable;
import com.ss.android.ugc.aweme.base.WebpLastComparator;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ImageLoader {
    /**
     * Query parameter names that parseTags reads, also used as the header names it writes. They
     * are mutable statics, so changing one changes both the lookup and the header key.
     */
    public static String bizTag = "biz_tag";
    public static String sceneTag = "scene_tag";

    /**
     * Applies the same ControllerListenerWrapper that loadWithListener and loadWithPriorityAndTag
     * put around their listeners before building a controller.
     */
    public static ImageLoadListener<ImageInfo> wrapControllerListener(ImageLoadListener<ImageInfo> application) {
        return new ControllerListenerWrapper(application);
    }

    /**
     * A null view yields null rather than a NullPointerException.
     */
    public static DraweeHierarchy getDraweeHierarchy(CustomViewBase customView) {
        DraweeHierarchy dh;

        if (customView == null) {
            dh = null;
        } else {
            dh = customView.getHierarchy();
        }

        return dh;
    }

    /**
     * Fetches only imageRequests[0] through the shared pipeline, bound to the view, and subscribes
     * a BitmapCacheCallback on TaskExecutor.defaultExecutor. That callback also receives the whole
     * array and the listener. The array must be non-empty, and the method always returns null.
     */
    public static Object prefetchFirst(ImagePipelineRequest[] imageRequests, CustomViewBase customView, RequestListener imageCallback) {
        PreloadSingleton preloadSingleton = PreloadSingleton.getInstance();
        ImagePipeline preloadManager = preloadSingleton.getImagePipeline();
        ImageDataSource<ReferenceCounted<ImageInfo>> dataSource2 = preloadManager.fetchDecodedImage(imageRequests[0], customView);
        dataSource2.subscribe(new BitmapCacheCallback(dataSource2, imageCallback, imageRequests), TaskExecutor.defaultExecutor);

        return null;
    }

    /**
     * Only builds an ImageParamRunnable and routes it through runOnMainThread. The view is touched
     * inside the runnable, not here.
     */
    public static void postResource(CustomViewBase customView, int resId) {
        runOnMainThread(new ImageParamRunnable(customView, resId));
    }

    /**
     * RES_ID goes to postFallbackResource, with 0 for a null value. URL_MODEL and URL load without
     * resizing by passing -1 for both sizes. Any other type does nothing. A value whose class does
     * not match its type fails with ClassCastException.
     */
    public static void loadImageSource(CustomViewBase customView, ImageSource imageSource) {
        switch (imageSource.type) {
            case RES_ID: {
                Object value = imageSource.value;
                postFallbackResource(customView, value == null ? 0 : ((Integer) value).intValue());
                return;
            }
            case URL_MODEL:
                loadUrlModelSized(customView, (UrlModel) imageSource.value, -1, -1);
                return;
            case URL:
                loadUrl(customView, (String) imageSource.value, -1, -1);
                break;
            default:
                break;
        }
    }

    /**
     * Passing -1 for both sizes makes loadUrlModelSized request no resizing.
     */
    public static void loadUrlModel(CustomViewBase customView, UrlModel urlModel) {
        loadUrlModelSized(customView, urlModel, -1, -1);
    }

    /**
     * Resizing applies only when both sizes are positive. For example, 300 by 0 gives no
     * ResizeOptions, so the full decoded size is requested. The tag is the empty string, which
     * buildRequestsFull treats as no tag.
     */
    public static void loadUrlModelSized(CustomViewBase customView, UrlModel urlModel, int width, int height) {
        ResizeOptions resizeOptions;

        if (width > 0 && height > 0) {
            resizeOptions = new ResizeOptions(width, height);
        } else {
            resizeOptions = null;
        }

        loadSized(customView, urlModel, resizeOptions, "");
    }

    /**
     * Same routing as postResource, but posts a PlaceholderDrawableRunnable for the resource id.
     */
    public static void postDrawable(CustomViewBase customView, int resId) {
        runOnMainThread(new PlaceholderDrawableRunnable(customView, resId));
    }

    /**
     * Forces ARGB_8888 and option -1, whereas the UrlModel paths build requests with RGB_565.
     */
    public static void loadUrl(CustomViewBase customView, String s, int width, int height) {
        loadUrlConfig(customView, s, width, height, Bitmap.Config.ARGB_8888, -1);
    }

    /**
     * Returns the absolute path of the disk-cache file for the URL. The empty string comes back
     * for a null or empty URL, an uncached URL, a missing resource or a resource with no file. The
     * encoded cache key is computed twice: once inside isCached and again here for the lookup. The
     * resource is cast to FileCacheResource, so any other CacheResource type throws
     * ClassCastException.
     */
    public static String getCachedFilePath(String s) {
        String s1;

        if (s != null) {
            if (!s.isEmpty()) {
                Uri parsedUri = Uri.parse(s);

                boolean cached = isCached(parsedUri);

                if (cached) {
                    ImagePipelineRequest imageRequest2 = ImagePipelineRequest.fromUri(parsedUri);
                    ImageCacheKey cacheKey = CacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest2);

                    PreloadSingleton preloadSingleton = PreloadSingleton.getInstance();
                    CacheResource cacheResource = preloadSingleton.getFileCache().getResource(cacheKey);

                    if (cacheResource != null) {
                        final File file = ((FileCacheResource) cacheResource).file;

                        if (file != null) {
                            s1 = file.getAbsolutePath();
                        } else {
                            s1 = "";
                        }
                    } else {
                        s1 = "";
                    }
                } else {
                    s1 = "";
                }
            } else {
                s1 = "";
            }
        } else {
            s1 = "";
        }

        return s1;
    }

    /**
     * Builds and sets the controller on the calling thread rather than through runOnMainThread. It
     * returns early on a null view or model, a null or empty URL list, or when every URL is
     * blocked. Otherwise it builds requests with the resize options and request origin, installs
     * them with the view's hierarchy and the wrapped listener, and sets the caller context.
     */
    public static void loadWithListener(CustomViewBase customView, UrlModel urlModel, int width, int height, RequestOrigin requestOrigin, ImageLoadListener<ImageInfo> listener, String s) {
        ResizeOptions resizeOptions;

        if (customView == null) {
            return;
        }

        if (urlModel == null) {
            return;
        }

        final List<String> urlList = urlModel.urlList;

        if (urlList == null || urlList.size() == 0) {
            return;
        }

        if (width > 0 && height > 0) {
            resizeOptions = new ResizeOptions(width, height);
        } else {
            resizeOptions = null;
        }

        Context context = customView.getContext();

        if (context != null) {
            context.getApplicationContext();
        }

        ImagePipelineRequest[] imageRequestArray = buildRequestsWith(urlModel, resizeOptions, requestOrigin, s);

        // buildRequestsFull returns an empty array rather than null in all of its paths, so the
        // length check is what stops loading when every URL was blocked.
        if (imageRequestArray == null) {
            return;
        }

        if (imageRequestArray.length == 0) {
            return;
        }

        ControllerFactory controllerFactory = ControllerFactory.instance;
        ControllerBuilder controllerBuilder = controllerFactory.newBuilder();
        DraweeHierarchy draweeHierarchy = customView.mDraweeHolder.hierarchy;
        controllerBuilder.hierarchy = draweeHierarchy;
        controllerBuilder.setImageRequests(imageRequestArray);

        ControllerListenerWrapper controllerListenerWrapper = new ControllerListenerWrapper(listener);
        controllerBuilder.controllerListener = controllerListenerWrapper;
        // Only the first surviving URL's biz and scene tags become the caller context; tags on the
        // fallback URLs are not read.
        ImagePipelineRequest imageRequest2 = imageRequestArray[0];
        HeaderMap headerMap = parseTags(imageRequest2.uri);
        controllerBuilder.callerContext = headerMap;
        ImageController imageController = controllerBuilder.build();
        customView.setController(imageController);
    }

    /**
     * The ImageModelCallbackRunnable does the loading; this method only routes it through
     * runOnMainThread.
     */
    public static void loadWithPriority(final CustomViewBase customView, final UrlModel urlModel, final Priority priority, final ImageLoadListener<ImageInfo> listener) {
        runOnMainThread(new ImageModelCallbackRunnable(customView, urlModel, priority, listener));
    }

    /**
     * Has the same early exits as loadWithListener but passes no request origin. The requests then
     * go to loadRequests with both flags false, or, when DisplayFlagZero is enabled, to
     * submitRequests with a PrefetchCallback over the same array and view.
     */
    public static void loadSized(CustomViewBase customView, UrlModel urlModel, final ResizeOptions resizeOptions, final String s) {
        if (customView == null) {
            return;
        }

        if (urlModel == null) {
            return;
        }

        final List<String> urlList = urlModel.urlList;

        if (urlList == null || urlList.size() == 0) {
            return;
        }

        final ImagePipelineRequest[] imageRequestArray = buildRequestsWith(urlModel, resizeOptions, null, s);

        if (imageRequestArray == null) {
            return;
        }

        if (imageRequestArray.length == 0) {
            return;
        }

        if (!DisplayFlagZero.isEnabled()) {
            loadRequests(customView, imageRequestArray, false, false);
        } else {
            PrefetchCallback prefetchCallback = new PrefetchCallback(imageRequestArray, customView);
            submitRequests(customView, imageRequestArray, prefetchCallback);
        }
    }

    /**
     * No resizing. The tag decides the cache choice and request tag in buildRequestsFull.
     */
    public static void loadWithTag(CustomViewBase customView, UrlModel urlModel, String s) {
        loadSized(customView, urlModel, null, s);
    }

    /**
     * All arguments are passed unchanged into an ImageConfigLoadRunnable, which runs through
     * runOnMainThread.
     */
    public static void loadUrlConfig(CustomViewBase customView, String s, int width, int height, Bitmap.Config config, int option) {
        runOnMainThread(new ImageConfigLoadRunnable(customView, s, width, height, config, option));
    }

    /**
     * Silently drops the call on a null view or a null or empty array. Otherwise TaskExecutor
     * executes an ImagePrefetchTask that carries the array, the view and the callback.
     */
    public static void submitRequests(CustomViewBase customViewBase, ImagePipelineRequest[] imageRequestArray, RequestListener callback) {
        if (customViewBase == null) {
            return;
        }
        if (imageRequestArray == null) {
            return;
        }
        if (imageRequestArray.length == 0) {
            return;
        }
        TaskExecutor.execute(new ImagePrefetchTask(imageRequestArray, customViewBase, callback));
    }

    /**
     * The flags go straight into ImageControllerRunnable: loadSized passes false and false,
     * loadUrlModelPrefetch passes true and false.
     */
    public static void loadRequests(CustomViewBase customView, ImagePipelineRequest[] imageRequests, boolean firstFlag, boolean secondFlag) {
        runOnMainThread(new ImageControllerRunnable(customView, imageRequests, firstFlag, secondFlag));
    }

    /**
     * When RuntimeConfig's boolean setting is true, the runnable is posted through
     * MainAssociatedThread and runs later. Otherwise it runs immediately on the caller's thread,
     * so callers cannot rely on either ordering.
     */
    public static void runOnMainThread(Runnable runnable) {
        boolean boolSetting = RuntimeConfig.getBoolSetting();

        if (boolSetting) {
            MainAssociatedThread.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Proceeds only when imageRequest2 is the same object as the first element (identity, not
     * equals) and the view is non-null. In that case an ImageLoadCallable runs on
     * TaskExecutor.priorityExecutor. A request that matches only a later element does nothing.
     */
    public static void prefetchPrimary(ImagePipelineRequest[] imageRequests, ImagePipelineRequest imageRequest2, CustomViewBase customViewBase, boolean firstFlag, boolean secondFlag) {
        if (imageRequests == null) {
            return;
        }
        if (imageRequests.length == 0) {
            return;
        }
        if (imageRequest2 != imageRequests[0]) {
            return;
        }
        if (customViewBase == null) {
            return;
        }
        TaskExecutor.executeOn(new ImageLoadCallable(customViewBase, imageRequests, firstFlag, secondFlag), TaskExecutor.priorityExecutor, null);
    }

    /**
     * Starts a fetch of imageRequests[i] with no view, subscribes the given subscriber on the
     * background executor and returns true. If i is at or past the array length, it returns false
     * without fetching. A negative i throws ArrayIndexOutOfBoundsException.
     */
    public static boolean fetchFromIndex(ImagePipeline videoPreloadManager, ImagePipelineRequest[] imageRequests, int i, DataSubscriber<ReferenceCounted<ImageInfo>> dataSubscriber) {
        boolean result;

        if (i >= imageRequests.length) {
            result = false;
        } else {
            ImageDataSource<ReferenceCounted<ImageInfo>> prefetchDataSource = videoPreloadManager.fetchDecodedImage(imageRequests[i], null);
            Executor backgroundExecutor = ExecutorProvider.getBackgroundExecutor();
            prefetchDataSource.subscribe(dataSubscriber, backgroundExecutor);
            result = true;
        }

        return result;
    }

    /**
     * Checks only the disk file cache, using the encoded cache key of a plain request built from
     * the URI. A null URI is reported as not cached.
     */
    public static boolean isCached(Uri uri) {
        boolean result;
        if (uri == null) {
            result = false;
        } else {
            ImagePipelineRequest request = ImagePipelineRequest.fromUri(uri);
            CacheKeyFactory cacheKeyFactory = CacheKeyFactory.getInstance();
            ImageCacheKey cacheKey = cacheKeyFactory.getEncodedCacheKey(request);
            PreloadSingleton preloadSingleton = PreloadSingleton.getInstance();
            BufferedDiskCache fileCache = preloadSingleton.getFileCache();
            result = fileCache.hasKey(cacheKey);
        }

        return result;
    }

    /**
     * Uses MEDIUM priority, no origin, RGB_565 and an empty tag, so the builder's default cache
     * choice is kept.
     */
    public static ImagePipelineRequest[] buildRequests(UrlModel urlModel, ResizeOptions resizeOptions) {
        return buildRequestsFull(urlModel, resizeOptions, Priority.MEDIUM, null, Bitmap.Config.RGB_565, "");
    }

    /**
     * Builds one request per URL in list order and skips those that StringUtils.isBlocked flags.
     * It returns an empty array when the model is null, the list is null or empty, or every URL is
     * blocked. Each request gets the given priority and a rotation-options holder carrying the
     * bitmap config, plus the origin and resize options when they are non-null.
     */
    public static ImagePipelineRequest[] buildRequestsFull(UrlModel urlModel, ResizeOptions resizeOptions, Priority priority, RequestOrigin requestOrigin, Bitmap.Config config, String tag) {
        if (urlModel == null) {
            return new ImagePipelineRequest[0];
        }

        List<String> urlList = urlModel.urlList;

        if (urlList == null || urlList.size() == 0) {
            return new ImagePipelineRequest[0];
        }

        final ArrayList<ImagePipelineRequest> imageRequests = new ArrayList<>();

        int sdkInt = Build.VERSION.SDK_INT;

        // Only on API level 28, the list is copied, reordered with WebpLastComparator and written
        // back into the model. The caller's UrlModel therefore changes as a side effect, and later
        // calls see the new order.
        if (sdkInt == 28) {
            ArrayList<String> arrayList = new ArrayList<>(urlList);

            arrayList.sort(WebpLastComparator.INSTANCE);
            urlList = arrayList;
            urlModel.urlList = arrayList;
        }

        for(String url : urlList) {
            boolean isBlocked = StringUtils.isBlocked(url);

            if (!isBlocked) {
                RotationOptionsBuilder builder = new RotationOptionsBuilder<>();
                builder.setBitmapConfig(config);

                builder.decodeType = 1;
                builder.enabled = false;

                RotationOptionsHolder rotationHolder = new RotationOptionsHolder(builder);

                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.fromUri(Uri.parse(url));
                imageRequestBuilder.priority = priority;
                imageRequestBuilder.rotationOptionsHolder = rotationHolder;

                if (requestOrigin != null) {
                    imageRequestBuilder.requestListener = requestOrigin;
                }

                if (resizeOptions != null) {
                    imageRequestBuilder.resizeOptions = resizeOptions;
                }

                // A null or empty tag leaves the request untouched. Any other tag is set on the
                // request, and unless it contains "_ab_default" the request also gets
                // CacheChoice.CUSTOM. For example, "feed_cover" gets the custom cache, while
                // "feed_ab_default" keeps the default choice but still carries the tag.
                if (tag != null) {
                    boolean empty = TextUtils.isEmpty(tag);

                    if (!empty) {
                        boolean bool = tag.contains("_ab_default");

                        if (!bool) {
                            imageRequestBuilder.cacheChoice = CacheChoice.CUSTOM;
                        }

                        imageRequestBuilder.setTag(tag);
                    }
                }

                ImagePipelineRequest imageRequest = imageRequestBuilder.build();
                imageRequests.add(imageRequest);
            }
        }

        ImagePipelineRequest[] result;

        int requestsCount = imageRequests.size();

        if (requestsCount == 0) {
            result = new ImagePipelineRequest[0];
        } else {
            ImagePipelineRequest[] imageRequests2 = new ImagePipelineRequest[imageRequests.size()];

            result = imageRequests.toArray(imageRequests2);
        }

        return result;
    }

    /**
     * Same defaults as buildRequests, except that the caller supplies the request origin and the
     * tag.
     */
    public static ImagePipelineRequest[] buildRequestsWith(UrlModel urlModel, ResizeOptions resizeOptions, RequestOrigin requestOrigin, String s) {
        return buildRequestsFull(urlModel, resizeOptions, Priority.MEDIUM, requestOrigin, Bitmap.Config.RGB_565, s);
    }

    /**
     * Copies each non-empty scene and biz query parameter into a new HeaderMap under the same
     * name, scene first. getQueryParameter throws on opaque URIs, and a null URI throws as well.
     * Both failures are caught and treated as an absent parameter, so the result may be an empty
     * map but is never null.
     */
    public static HeaderMap parseTags(Uri uri) {
        String query1;
        try {
            query1 = uri.getQueryParameter(ImageLoader.bizTag);
        }
        catch (Exception e) {
            query1 = null;
        }

        String sceneTagValue;
        try {
            sceneTagValue = uri.getQueryParameter(ImageLoader.sceneTag);
        } catch (Exception e) {
            sceneTagValue = null;
        }

        final HeaderMap headerMap = new HeaderMap();

        if (sceneTagValue != null) {
            boolean empty2 = sceneTagValue.isEmpty();

            if (!empty2) {
                headerMap.addHeader(ImageLoader.sceneTag, sceneTagValue);
            }
        }

        if (query1 != null) {
            boolean empty3 = query1.isEmpty();

            if (!empty3) {
                headerMap.addHeader(ImageLoader.bizTag, query1);
            }
        }

        return headerMap;
    }

    /**
     * Behaves exactly like loadUrlModelSized: positive sizes on both axes resize, anything else
     * does not.
     */
    public static void reloadUrlModel(CustomViewBase customView, UrlModel urlModel, int width, int height) {
        loadUrlModelSized(customView, urlModel, width, height);
    }

    /**
     * Mirrors loadWithListener, but uses the caller's priority instead of MEDIUM, never resizes
     * and sets no request origin. The controller is built and set on the calling thread.
     */
    public static void loadWithPriorityAndTag(CustomViewBase customView, UrlModel urlModel, Priority priority, ImageLoadListener<ImageInfo> listener, String s) {
        if (customView == null) {
            return;
        }

        if (urlModel == null) {
            return;
        }

        final List<String> urlList = urlModel.urlList;

        if (urlList == null || urlList.size() == 0) {
            return;
        }

        Context context = customView.getContext();

        if (context != null) {
            context.getApplicationContext();
        }

        ImagePipelineRequest[] imageRequests = buildRequestsFull(urlModel, null, priority, null, Bitmap.Config.RGB_565, s);

        if (imageRequests == null) {
            return;
        }

        if (imageRequests.length == 0) {
            return;
        }

        ControllerFactory instance = ControllerFactory.instance;
        ControllerBuilder controllerBuilder = instance.newBuilder();

        DraweeHierarchy draweeHierarchy = customView.mDraweeHolder.hierarchy;

        controllerBuilder.hierarchy = draweeHierarchy;

        controllerBuilder.setImageRequests(imageRequests);

        ControllerListenerWrapper listener2 = new ControllerListenerWrapper(listener);
        controllerBuilder.controllerListener = listener2;

        ImagePipelineRequest imageRequest2 = imageRequests[0];
        HeaderMap headerMap = parseTags(imageRequest2.uri);

        controllerBuilder.callerContext = headerMap;

        ImageController imageController = controllerBuilder.build();

        customView.setController(imageController);
    }

    public static void loadUrlDefault(CustomViewBase customViewBase, String s) {
        loadUrl(customViewBase, s, -1, -1);
    }

    /**
     * loadImageSource sends RES_ID sources here, passing 0 when the value is null. The resource id
     * is posted inside a SetImageUriRunnable.
     */
    public static void postFallbackResource(CustomViewBase customViewBase, int resId) {
        runOnMainThread(new SetImageUriRunnable(customViewBase, resId));
    }

    /**
     * Like loadSized with an empty tag, except that the first flag passed to loadRequests is true
     * and the PrefetchCallback gets an extra true argument. Sizes follow the same rule: both must
     * be positive for resizing.
     */
    public static void loadUrlModelPrefetch(CustomViewBase customView, UrlModel urlModel, int width, int height) {
        if (customView == null) {
            return;
        }

        if (urlModel == null) {
            return;
        }

        final List<String> urlList = urlModel.urlList;

        if (urlList == null || urlList.size() == 0) {
            return;
        }

        ResizeOptions resizeOptions;

        if (width > 0 && height > 0) {
            resizeOptions = new ResizeOptions(width, height);
        } else {
            resizeOptions = null;
        }

        final ImagePipelineRequest[] imageRequestArray = buildRequests(urlModel, resizeOptions);

        if (imageRequestArray == null) {
            return;
        }

        if (imageRequestArray.length == 0) {
            return;
        }

        if (!DisplayFlagZero.isEnabled()) {
            loadRequests(customView, imageRequestArray, true, false);
        } else {
            submitRequests(customView, imageRequestArray, new PrefetchCallback(imageRequestArray, customView, true));
        }
    }

    /**
     * Fetches the decoded image for only the first usable URL, with no view attached. A
     * BitmapConsumerCallback wrapping the data source and the callback is subscribed on
     * ExecutorHolder.executor. The callback is never called when no request can be built, for
     * example for a null model or when all URLs are blocked.
     */
    public static void fetchBitmap(UrlModel urlModel, int width, int height, AsyncValueCallback<Bitmap> callback) {
        ResizeOptions resizeOptions;

        PreloadSingleton preloadSingleton = PreloadSingleton.getInstance();
        ImagePipeline videoPreloadManager = preloadSingleton.getImagePipeline();

        if (width > 0 && height > 0) {
            resizeOptions = new ResizeOptions(width, height);
        } else {
            resizeOptions = null;
        }

        ImagePipelineRequest[] imageRequestArray = buildRequests(urlModel, resizeOptions);

        if (imageRequestArray.length == 0) {
            return;
        }

        ImageDataSource<ReferenceCounted<ImageInfo>> dataSource = videoPreloadManager.fetchDecodedImage(imageRequestArray[0], null);
        BitmapConsumerCallback subscriber = new BitmapConsumerCallback(dataSource, callback);
        dataSource.subscribe(subscriber, ExecutorHolder.executor);
    }
}
