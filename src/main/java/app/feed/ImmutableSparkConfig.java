/*
 * Value holder for spark settings. The constructor stores each argument as given and takes no copy
 * of the list or the map.
 */
package app.feed;

import com.lynx.tasm.LynxEnv;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImmutableSparkConfig implements SparkConfig {
    public final boolean enabled;
    public final LibraryLoader prefetchConfig;
    public final List<ProviderEntry> modules;
    public final Map<String, Object> globalProps;
    public final Function1<LynxEnv, Unit> onEnvReady;

    public final SessionCallback initDataProcessor;
    public final int logLevel;
    /**
     * This is the only non-final field, so debug mode can be switched after construction.
     */
    public boolean debugMode;

    public ImmutableSparkConfig(boolean enabled, LibraryLoader prefetchConfig, List<ProviderEntry> modules, Map<String, Object> globalProps, Function1<? super LynxEnv, Unit> onEnvReady, SessionCallback initDataProcessor, int logLevel, boolean debugMode) {
        this.enabled = enabled;
        this.prefetchConfig = prefetchConfig;
        this.modules = modules;
        this.globalProps = globalProps;
        // The wildcard Function1 is cast to the exact type, and it is still invoked with a
        // LynxEnv.
        this.onEnvReady = (Function1<LynxEnv, Unit>) onEnvReady;
        this.initDataProcessor = initDataProcessor;
        this.logLevel = logLevel;
        this.debugMode = debugMode;
    }

}
