package common;

import android.content.Context;

import app.feed.PipelineOptionsBuilder;
import app.feed.RequestListener;
import app.feed.ThreadPoolSupplier;

import java.util.Map;
import java.util.Set;

/** The image pipeline's configuration, made by PipelineConfigBuilder. */
public final class PipelineConfig {
    public final Context context;
    public final Set<RequestListener> requestListeners;
    public final Object imageDecoderProvider;
    public final PipelineOptionsBuilder options;
    public final Integer fetchMainThreadSize;
    public final Integer fetchNotMainThreadSize;
    public final boolean enablePrepareBitmapDecode;
    public final ThreadPoolSupplier threadPoolSupplier;
    public final DiskCacheSettings mainDiskCacheConfig;
    public final DiskCacheSettings smallDiskCacheConfig;
    public final Map<String, DiskCacheSettings> namedDiskCacheConfigs;
    public final MemoryCacheConfig memoryCacheConfig;
    public final Object bitmapPoolConfig;
    public final boolean failOnNullCallerContext;
    public final String[] cacheKeyPaths;

    PipelineConfig(PipelineConfigBuilder b) {
        context = b.context;
        requestListeners = b.requestListeners;
        imageDecoderProvider = b.imageDecoderProvider;
        options = b.options;
        fetchMainThreadSize = b.fetchMainThreadSize;
        fetchNotMainThreadSize = b.fetchNotMainThreadSize;
        enablePrepareBitmapDecode = b.enablePrepareBitmapDecode;
        threadPoolSupplier = b.threadPoolSupplier;
        mainDiskCacheConfig = b.mainDiskCacheConfig;
        smallDiskCacheConfig = b.smallDiskCacheConfig;
        namedDiskCacheConfigs = b.namedDiskCacheConfigs;
        memoryCacheConfig = b.memoryCacheConfig;
        bitmapPoolConfig = b.bitmapPoolConfig;
        failOnNullCallerContext = b.failOnNullCallerContext;
        cacheKeyPaths = b.cacheKeyPaths;
    }

    public static PipelineConfigBuilder newBuilder(Context context) {
        return new PipelineConfigBuilder(context);
    }
}
