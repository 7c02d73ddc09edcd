package common;

import android.content.Context;

import app.feed.BitmapPoolConfig;
import app.feed.ImageDecoderProvider;
import app.feed.PipelineOptionsBuilder;
import app.feed.RequestListener;
import app.feed.ThreadPoolSupplier;

import java.util.Map;
import java.util.Set;

/** Builds a PipelineConfig; options holds the experimental switches and leads back here. */
public final class PipelineConfigBuilder {
    public final Context context;
    public final PipelineOptionsBuilder options;
    public Set<RequestListener> requestListeners;
    public ImageDecoderProvider imageDecoderProvider;
    public Integer fetchMainThreadSize;
    public Integer fetchNotMainThreadSize;
    public boolean enablePrepareBitmapDecode;
    public ThreadPoolSupplier threadPoolSupplier;
    public DiskCacheSettings mainDiskCacheConfig;
    public DiskCacheSettings smallDiskCacheConfig;
    public Map<String, DiskCacheSettings> namedDiskCacheConfigs;
    public MemoryCacheConfig memoryCacheConfig;
    public BitmapPoolConfig bitmapPoolConfig;
    public boolean failOnNullCallerContext;
    public String[] cacheKeyPaths;

    PipelineConfigBuilder(Context context) {
        this.context = context.getApplicationContext();
        this.options = new PipelineOptionsBuilder(this);
    }

    public PipelineConfig build() {
        return new PipelineConfig(this);
    }
}
