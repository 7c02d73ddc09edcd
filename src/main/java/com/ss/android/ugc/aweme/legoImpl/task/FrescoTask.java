/*
 * Sets up the app-wide image pipeline as a background startup task. run() builds one thread pool
 * supplier, request listeners, a decoder provider, and several disk caches: main, small and a map
 * of named caches, some present only when their switches are on. It sizes the memory cache from
 * the device heap, builds the pipeline config and passes it to ControllerFactory.init. After init
 * it registers stat and request listeners and an event bus callback, and sets several global
 * static flags that other image code reads.
 */
package com.ss.android.ugc.aweme.legoImpl.task;

import app.feed.ABTestManager;
import app.feed.AlbumImageView;
import app.feed.AppPerfSettings;
import app.feed.BitmapPoolConfig;
import app.feed.CacheDirectoryProvider;
import app.feed.CacheTrimStrategyFactory;
import app.feed.ControllerFactory;
import app.feed.DefaultCacheKeyPaths;
import app.feed.DefaultRequestListener;
import common.DiskCacheSettings;
import common.DiskCacheSettingsBuilder;
import common.EventBusProvider;
import app.feed.ImagePipelineEventCallback;
import app.feed.FrescoCacheSizeConfig;
import app.feed.FrescoDebugSwitch;
import app.feed.FrescoFlags;
import app.feed.FrescoStatListener;
import app.feed.ImageDebugConfig;
import app.feed.ImageDecodeLogger;
import app.feed.ImageDecoderProvider;
import app.feed.ImageDownsampleConfig;
import app.feed.ImageFeatureFlag;
import app.feed.ImageListenerRegistry;
import app.feed.ImageLoadConfig;
import app.feed.ImageLoggerHolder;
import app.feed.ImageRequestListenerHolder;
import app.feed.ImageStartListener;
import app.feed.LegoTask;
import app.feed.MainAssociatedThread;
import common.MemoryCacheConfig;
import app.feed.OfflineModeKeySettingG;
import app.feed.PhotoModeSwitch;
import common.PipelineConfig;
import common.PipelineConfigBuilder;
import app.feed.PipelineOptionsBuilder;
import app.feed.ProcessType;
import app.feed.RequestListener;
import app.feed.RuntimeConfig;
import app.feed.SmallCacheSize;
import app.feed.TaskType;
import app.feed.ThreadPoolBuilder;
import app.feed.ThreadPoolConfig;
import app.feed.ThreadPoolSupplier;

import android.app.ActivityManager;
import android.content.Context;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class FrescoTask implements LegoTask {
    @Override
    public String getTaskKey() {
        return getTaskName();
    }

    @Override
    public String getTaskName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getProcessType() {
        return ProcessType.CPU;
    }

    @Override
    public final void run(Context async_context) {
        // The debug switch is forced off on every run, whatever value it had before.
        FrescoDebugSwitch.enabled = false;

        // The supplier's config shares the global event bus, the same bus that receives
        // ImagePipelineEventCallback at the end of run.
        ThreadPoolBuilder pool_builder = ThreadPoolConfig.newBuilder();
        pool_builder.eventBus = EventBusProvider.bus;
        ThreadPoolConfig pool_config = pool_builder.build();
        ThreadPoolSupplier thread_pool_supplier = new ThreadPoolSupplier(pool_config);

        // 设置图片请求监听器
        Set<RequestListener> request_listeners = new HashSet<>();
        request_listeners.add(new DefaultRequestListener());
        PipelineConfigBuilder config_builder = PipelineConfig.newBuilder(async_context);
        config_builder.requestListeners = request_listeners;
        config_builder.imageDecoderProvider = new ImageDecoderProvider();
        PipelineOptionsBuilder options = config_builder.options;
        // One value sizes both the main-thread and non-main-thread fetch pools set below.
        Integer thread_count = 1;
        options.fix913EarlyFailure = true;
        PipelineOptionsBuilder pipeline_options = options.configBuilder.options;
        pipeline_options.durationCacheEnabled = true;
        // Integer.MAX_VALUE leaves the animated WebP duration cache with no practical size limit.
        pipeline_options.animatedWebpDurationCacheMaxSize = Integer.MAX_VALUE;
        pipeline_options.shouldUseCPUForEffctiveModeAfterEncodeWebp = true;
        // Every later pipeline setting goes on this builder, reached through the options chain,
        // and build() is called on it, so new settings belong here too.
        PipelineConfigBuilder pipeline_builder = pipeline_options.configBuilder;
        pipeline_builder.fetchMainThreadSize = thread_count;
        pipeline_builder.fetchNotMainThreadSize = thread_count;
        pipeline_builder.enablePrepareBitmapDecode = true;
        pipeline_builder.threadPoolSupplier = thread_pool_supplier;

        // 主缓存配置
        DiskCacheSettingsBuilder main_disk_builder = DiskCacheSettings.newBuilder(async_context);
        main_disk_builder.setBaseDirectoryPath(CacheDirectoryProvider.getDirectory());
        main_disk_builder.baseDirectoryName = "fresco_cache";
        int cache_size_mb = AppPerfSettings.get().cacheSizeMb;
        // 未配置时默认 3MB
        main_disk_builder.maxCacheSize = (cache_size_mb <= 0 ? 3 : cache_size_mb) * 1048576;
        main_disk_builder.cacheTrimStrategy = CacheTrimStrategyFactory.create();

        pipeline_builder.mainDiskCacheConfig = new DiskCacheSettings(main_disk_builder);

        // 计算可用堆大小
        int max_mem_bytes = Math.min(((ActivityManager)
                        async_context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE))
                        .getMemoryClass() * 1048576,
                Integer.MAX_VALUE);
        int actual_cache_limit;
        // Heaps under 32 MB get 4 MB and heaps under 64 MB get 6 MB; larger heaps take heap /
        // maxHeapDivisor, or heap / 8 when the divisor is zero or negative.
        if (max_mem_bytes < 32 * 1024 * 1024) {
            actual_cache_limit = 4 * 1024 * 1024;
        } else if (max_mem_bytes < 64 * 1024 * 1024) {
            actual_cache_limit = 6 * 1024 * 1024;
        } else {
            int divisor = AppPerfSettings.get().maxHeapDivisor;
            actual_cache_limit = max_mem_bytes / (divisor > 0 ? divisor : 8);
        }
        // The tier value is halved and then raised to at least 4 MB, so every heap under 64 MB
        // ends at exactly 4 MB; a 256 MB heap with the default divisor gives 32 MB, halved to 16
        // MB.
        actual_cache_limit /= 2;
        if (actual_cache_limit < 4 * 1024 * 1024) {
            actual_cache_limit = 4 * 1024 * 1024;
        }

        // 内存缓存配置
        MemoryCacheConfig mem_cache_config = new MemoryCacheConfig(actual_cache_limit);
        pipeline_builder.memoryCacheConfig = mem_cache_config;
        pipeline_builder.bitmapPoolConfig = new BitmapPoolConfig();

        // 小图缓存配置
        DiskCacheSettingsBuilder small_disk_builder = DiskCacheSettings.newBuilder(async_context);
        small_disk_builder.setBaseDirectoryPath(CacheDirectoryProvider.getDirectory());
        small_disk_builder.baseDirectoryName = "fresco_small_cache";
        // The small cache and the profile cache below take their size from the same
        // SmallCacheSize.get() call.
        small_disk_builder.maxCacheSize = SmallCacheSize.get();
        small_disk_builder.cacheTrimStrategy = CacheTrimStrategyFactory.create();

        pipeline_builder.smallDiskCacheConfig = new DiskCacheSettings(small_disk_builder);


        pipeline_builder.failOnNullCallerContext = true;
        String[] whitelisted_keys = (String[]) SettingsManager.getInstance().getSettingOrDefault(
                "fresco_cache_key_use_path_white_list",
                String[].class,
                DefaultCacheKeyPaths.paths
        );
        // A null result falls back to the same default paths that were passed as the setting's
        // default.
        pipeline_builder.cacheKeyPaths = whitelisted_keys != null ? whitelisted_keys : DefaultCacheKeyPaths.paths;

        // 命名缓存配置
        HashMap<String, DiskCacheSettings> cache_map = new HashMap<>();
        // profile缓存
        DiskCacheSettingsBuilder profile_disk_builder = DiskCacheSettings.newBuilder(async_context);
        profile_disk_builder.setBaseDirectoryPath(CacheDirectoryProvider.getDirectory());
        profile_disk_builder.baseDirectoryName = "profile_fresco_cache";
        profile_disk_builder.maxCacheSize = SmallCacheSize.get();
        profile_disk_builder.cacheTrimStrategy = CacheTrimStrategyFactory.create();
        cache_map.put("profile_fresco_cache", new DiskCacheSettings(profile_disk_builder));

        // 创意缓存
        if (FrescoCacheSizeConfig.isFrescoCacheEnabled()) {
            DiskCacheSettingsBuilder ct_disk_builder = DiskCacheSettings.newBuilder(async_context);
            ct_disk_builder.setBaseDirectoryPath(CacheDirectoryProvider.getDirectory());
            ct_disk_builder.baseDirectoryName = "ct_fresco_cache";
            ABTestManager.getInstance();
            // The A/B value is in megabytes and defaults to 3, so an unset value gives 3145728
            // bytes.
            ct_disk_builder.maxCacheSize = ABTestManager.getInt(true, "creative_fresco_cache_size", 3) * 1048576;
            ct_disk_builder.cacheTrimStrategy = CacheTrimStrategyFactory.create();
            cache_map.put("ct_fresco_cache", new DiskCacheSettings(ct_disk_builder));
        }

        // 图片模式缓存
        if (((Number) PhotoModeSwitch.setting.getValue()).intValue() > 0) {
            DiskCacheSettingsBuilder photo_disk_builder = DiskCacheSettings.newBuilder(async_context);
            photo_disk_builder.setBaseDirectoryPath(CacheDirectoryProvider.getDirectory());
            photo_disk_builder.baseDirectoryName = "photo_mode_cache";
            // Starts at 20 MB, and only a positive A/B value replaces it; an exception while
            // reading restores 20. So 0 gives 20971520 bytes and 50 gives 52428800.
            int max_size_mb = 20;
            try {
                ABTestManager.getInstance();
                int configured_size_mb = ABTestManager.getInt(true, "photo_mode_diskcache_max_size", 0);
                if (configured_size_mb > 0) {
                    max_size_mb = configured_size_mb;
                }
            } catch (Exception ignored) {
                max_size_mb = 20;
            }
            photo_disk_builder.maxCacheSize = max_size_mb * 1048576;
            photo_disk_builder.cacheTrimStrategy = CacheTrimStrategyFactory.create();
            cache_map.put("photo_mode_cache", new DiskCacheSettings(photo_disk_builder));
        }

        // 朋友页缓存
        if (ImageLoadConfig.isFriendsCacheEnabled()) {
            DiskCacheSettingsBuilder friend_disk_builder = DiskCacheSettings.newBuilder(async_context);
            friend_disk_builder.setBaseDirectoryPath(CacheDirectoryProvider.getDirectory());
            friend_disk_builder.baseDirectoryName = "friends_fresco_cache";
            // Fixed at 6291456 bytes, which is 6 MB.
            friend_disk_builder.maxCacheSize = 6291456L;
            friend_disk_builder.cacheTrimStrategy = CacheTrimStrategyFactory.create();
            cache_map.put("friends_fresco_cache", new DiskCacheSettings(friend_disk_builder));
        }

        pipeline_builder.namedDiskCacheConfigs = cache_map;
        // Building here freezes every cache, thread and listener setting above into the config
        // handed to ControllerFactory.init.
        PipelineConfig pipeline_config = pipeline_builder.build();

        ImageDownsampleConfig.downsampleFlag = 1;
        ImageLoggerHolder.logger = ImageLoggerHolder.defaultLogger;

        // When the runtime setting is on, FrescoFlags is disabled, ImageStartListener goes to init
        // and the decode logger is set. Otherwise init gets a null listener and the decode logger
        // is not touched.
        if (RuntimeConfig.getBoolSetting()) {
            FrescoFlags.enabled = false;
            ControllerFactory.init(async_context, pipeline_config, false, ImageStartListener.instance);
            ImageDecodeLogger.logger = MainAssociatedThread.instance;
        } else {
            ControllerFactory.init(async_context, pipeline_config, false, null);
        }

        // The stat listener is registered only after ControllerFactory.init has received the built
        // config.
        ImageListenerRegistry.listeners.add(new FrescoStatListener());

        // Any nonzero feature-flag value turns the debug config on; zero leaves it as it was.
        if (((Number) ImageFeatureFlag.flag.getValue()).intValue() != 0) {
            ImageDebugConfig.flag = true;
        }

        ImageRequestListenerHolder request_listener = ImageRequestListenerHolder.instance;
        // Locking the requestListeners collection keeps this add from interleaving with other code
        // that locks the same object.
        synchronized (ImageListenerRegistry.requestListeners) {
            ImageListenerRegistry.requestListeners.add(request_listener);
        }
        EventBusProvider.bus.register(ImagePipelineEventCallback.instance);

        // The visibility optimisation is on only when the offline-mode setting is 0; any nonzero
        // value turns it off.
        AlbumImageView.sEnableVisibleOpt = !(((Number) OfflineModeKeySettingG.keySettingG.getValue()).intValue() != 0);
    }

    @Override
    public final int targetProcess() {
        return 1;
    }

    @Override
    public final TaskType type() {
        return TaskType.BACKGROUND;
    }

    @Override
    public final int getPriority() {
        return 4;
    }

}
